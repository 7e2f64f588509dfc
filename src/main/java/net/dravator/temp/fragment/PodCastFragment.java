/*
 * Shows a podcast list loaded through PodCastAction for one mid, with an upload button and a tap
 * handler that opens an item's detail screen. onActivityCreated builds the adapter and the
 * action's result listener, then calls loadData, which starts a refresh only while the adapter is
 * empty. onLoadData sets the mid query and runs the action. onPostExecute stops the refresh,
 * replaces or extends the list, and updates load-more.
 */
package net.dravator.temp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.dravator.dangzeng.R;
import net.dravator.temp.action.BaseAction;
import net.dravator.temp.action.PodCastAction;
import net.dravator.temp.activity.LoginActivity;
import net.dravator.temp.activity.PodCastDetailActivity;
import net.dravator.temp.activity.PodCastUploadActivity;
import net.dravator.temp.adapter.PodCastAdapter;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.ImgModel;
import net.dravator.temp.dialog.ToastView;
import net.dravator.temp.view.UIUploadCameraView;

/**
 *@describe : 播客  
 * 
 */
public class PodCastFragment extends BaseFragment implements PodCastAdapter.IOnItemClickCallBack {
    private PodCastAction podCastAction;
    private PodCastAdapter<ImgModel> podCastAdapter;
    private UIUploadCameraView uploadCameraView;
    String mid;
    public PodCastFragment() {
    }
    /**
     * mid is set here and kept in the arguments, so a fragment that the system recreates with the
     * no-argument constructor gets it back. It is passed to getConventientlyPodCast, and it is
     * null when the no-argument constructor is called by hand.
     */
    public PodCastFragment(String mid) {
    	this.mid=mid;
    	Bundle bundle = new Bundle();
    	bundle.putString("mid", mid);
    	setArguments(bundle);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores mid after the system recreates the fragment with the no-argument constructor.
        if (getArguments() != null) {
            mid = getArguments().getString("mid");
        }
        View view = inflater.inflate(R.layout.podcast_list_layout, null);
        super.initXListView(view);
        super.initNotDataView(view);

        uploadCameraView = (UIUploadCameraView) view.findViewById(R.id.uploadCameraView);
        uploadCameraView.setClickLisener(new UIUploadCameraView.ClickLisener() {

            @Override
            public void click() {
            	// Signed-out users get a toast and the login screen. Signed-in ones open the
            	// upload screen with no extras, so mid is not passed there.
            	if(UIApplication.application.getUserModel()==null){
            		ToastView.showToast("请先登录!");
            		LoginActivity.launcher(getActivity());
            	}else{
	                PodCastUploadActivity.launcher(getActivity(), PodCastUploadActivity.class, null);
            	}
            }
        });
        
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	// The adapter and action are built here rather than in onCreateView, so each one gets the
    	// attached activity.
    	podCastAdapter = new PodCastAdapter<ImgModel>(getActivity());
        setAdater(podCastAdapter);
        podCastAdapter.setOnItemClickCallBack(this);
    	podCastAction = new PodCastAction(getActivity());
    	podCastAction.setTaskListener(new BaseAction.TaskListener() {
			@Override
			public void onPreExecute() { 
			}
			@Override
			public void onPostExecute() {
				stopRefresh();
				Object object = podCastAction.getData();
                if (object != null) {
                    // Unchecked cast of the action's Object result. Any type other than a list of
                    // ImgModel throws ClassCastException.
                    ArrayList<ImgModel> alNews = (ArrayList<ImgModel>) object;
                    int size = 0;
                    if (alNews != null) {
                        size = alNews.size();
                        if (size > 0) {
                            if (isRefresh) {
                                podCastAdapter.clear();
                            }
                            // The old items are cleared only when a refresh returns at least one
                            // item, and isRefresh is also passed on to setList.
                            podCastAdapter.setList(alNews, isRefresh);
                        }
                    }
                    showLoadMore(podCastAction.hasGirdViewNextPage(size));
                    uiNotDataView.gone();
                } else {
                    if (isRefresh && hasData(podCastAdapter)) {
                        uiNotDataView.show();
                    }
                    showLoadMore(false);
                }
			}
		});
    	loadData();
    }
    /**
     * Does nothing before onActivityCreated has made the adapter, or when the list already has
     * items. A caller can therefore invoke it again without fetching twice.
     */
    public void loadData() {
    	if(podCastAdapter!=null && podCastAdapter.getCount()==0)
    		startRefresh();
    }
    
	@Override
	public void onLoadData() {
		super.onLoadData();
		if (UIApplication.application.isHasNetWork()) {
            uiNotDataView.gone();
            // Sets the mid query before execute, and execute uses isRefresh to pick the first or
            // next page.
            podCastAction.getConventientlyPodCast(mid);
            podCastAction.execute(isRefresh);
        } else {
            stopRefresh();
            alertView.show(R.drawable.network_error, R.string.network_error);
            if (hasData(podCastAdapter)) {
                uiNotDataView.show();
            }
        }
	}
	@Override
	public void onItemclickCallBack(ImgModel imgModel) {
		// The numeric id becomes a string by concatenation, because the detail launcher takes a
		// string.
		PodCastDetailActivity.detailLauncher(getActivity(), imgModel.getId()+"");
	}
	
}

/*
 * Shows a multi-column image list loaded through TakePhotoAction for one mid, with a floating
 * camera button that opens the upload screen or, with no signed-in user, the login screen.
 * onCreateView wires the views, then onActivityCreated calls initData, which builds the adapter
 * and the action's listener before starting a refresh. onLoadData sets the mid query and runs the
 * action, and onPostExecute fills the adapter and updates load-more. The scroll listener pauses
 * image loading while the list moves, and ListScrollListener shows or hides the camera button by
 * scroll direction.
 */
package net.dravator.temp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.ab.view.pullview.AbMultiColumnBaseAbsListView;

import java.util.ArrayList;

import net.dravator.dangzeng.R;
import net.dravator.temp.action.BaseAction;
import net.dravator.temp.action.TakePhotoAction;
import net.dravator.temp.activity.LoginActivity;
import net.dravator.temp.activity.ShootUploadActivity;
import net.dravator.temp.adapter.MultiColumnImageListAdapter;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.ImgModel;
import net.dravator.temp.dialog.ToastView;
import net.dravator.temp.file.SharedPreferencesDao;
import net.dravator.temp.view.TitleBarAnimView;
import net.dravator.temp.view.UIUploadCameraView;

public class PaikeFragment extends BaseMultiColumnImageFragment {
    private MultiColumnImageListAdapter multiColumnImageListAdapter;
    private FrameLayout shootCameraLeadLayout;
    private UIUploadCameraView uploadCameraView;
    private TakePhotoAction takePhotoAction;
    
    public PaikeFragment() {
    }
    String mid;
    
    /**
     * Returns the mid from the constructor or, once onCreateView has run, the one read back from
     * the arguments.
     */
    public String getMid() {
		return mid;
	}
	/**
	 * mid is set by this constructor and kept in the arguments, so a fragment that the system
	 * recreates with the no-argument constructor gets it back. One made with that constructor by
	 * hand has none, and null is then what goes to the upload screen and to getConventientlyShoot.
	 */
	public PaikeFragment(String mid) {
    	this.mid=mid;
    	Bundle bundle = new Bundle();
    	bundle.putString("mid", mid);
    	setArguments(bundle);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read again here because the no-argument constructor leaves the field null after the
        // system recreates the fragment.
        if (getArguments() != null) {
            mid = getArguments().getString("mid");
        }
        // The list and empty-view helpers need the inflated tree, so they run before the
        // fragment's own views are looked up.
        View view=inflater.inflate(R.layout.multi_column_image_list_layout, null);
        initMultiColumnImageListView(view);
        initNotDataView(view);

        shootCameraLeadLayout = (FrameLayout) view.findViewById(R.id.shootCameraLeadLayout);
        uploadCameraView = (UIUploadCameraView) view.findViewById(R.id.uploadCameraView);
        uploadCameraView.setClickLisener(new UIUploadCameraView.ClickLisener() {

            @Override
            public void click() {
            	// A null user model counts as signed out, so the upload screen opens only for a
            	// signed-in user and gets the current mid.
            	if(UIApplication.application.getUserModel()==null){
            		ToastView.showToast("请先登录!");
            		LoginActivity.launcher(getActivity());
            	}else{
	                Bundle eBundle = new Bundle();
	                eBundle.putString("title", "拍客上传");
	                eBundle.putString("mid", mid);
	                ShootUploadActivity.launcher(getActivity(), ShootUploadActivity.class, eBundle);
            	}
            }
        });
        initScrollListener(view);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	initData();
    }
    
    public void initScrollListener(View view){
        multiImageColumnListView.setOnScrollListener(new AbMultiColumnBaseAbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbMultiColumnBaseAbsListView view, int scrollState) {
                // Image loading pauses while flinging or touch-scrolling and resumes only when
                // idle. Any other value leaves the pause state as it was.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                	UIApplication.application.getImageLoader().pauseWork(true);
                } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                	UIApplication.application.getImageLoader().pauseWork(false);
                } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                	UIApplication.application.getImageLoader().pauseWork(true);
                }
            }

            @Override
            public void onScroll(AbMultiColumnBaseAbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }
   
    /**
     * Must run after onCreateView, because setAdater and the listener use views found there. The
     * action is created before startRefresh, so onLoadData always has one to run.
     */
    private void initData() {
    	 multiColumnImageListAdapter = new MultiColumnImageListAdapter(getActivity());
         setAdater(multiColumnImageListAdapter);
    	 takePhotoAction = new TakePhotoAction(getActivity());
    	 takePhotoAction.setTaskListener(new BaseAction.TaskListener() {
 			@Override
 			public void onPreExecute() { 
 			}
 			@Override
 			public void onPostExecute() {
 				// An answer that arrives after the screen left its activity (a rotation while
 				// loading) is dropped: the guide check below needs the activity.
 				if (getActivity() == null) {
 					return;
 				}
 				stopRefresh();
 				Object object = takePhotoAction.getData();
                if (object != null) {
                    // getData returns Object, so this unchecked cast assumes a list of ImgModel;
                    // any other type throws ClassCastException here.
                    ArrayList<ImgModel> alNews = (ArrayList<ImgModel>) object;
                    int size = 0;
                    if (alNews != null) {
                        size = alNews.size();
                        // The adapter is cleared only when a refresh brings at least one item. An
                        // empty refresh therefore keeps the old items, and size stays 0 for the
                        // next-page check.
                        if (size > 0) {
                            if (isRefresh) {
                                multiColumnImageListAdapter.clear();
                            }
                            multiColumnImageListAdapter.addItemLast(alNews, true);
                        }
                    }
                    showLoadMore(takePhotoAction.hasGirdViewNextPage(size));
                    uiNotDataView.gone();
                    // Runs after every non-null result, so the guide overlay can appear or hide on
                    // later pages too.
                    checkNewLead();
                } else {
                    if (isRefresh && hasData(multiColumnImageListAdapter)) {
                        uiNotDataView.show();
                    }
                    showLoadMore(false);
                }
 				
 			}
 		});
    	 startRefresh();
    }
    
    @Override
    public void onResume() {
    	super.onResume(); 
    }
	/**
	 * The shared-preferences flag starts unset. The first call shows the overlay and saves true,
	 * so the next call, for example after the next page arrives, hides it again. Touching the
	 * overlay hides it too.
	 */
	public void checkNewLead() {
        boolean newLead = SharedPreferencesDao.getShootLead(getActivity());
        if (newLead) {
            shootCameraLeadLayout.setVisibility(View.GONE);
        } else {
            shootCameraLeadLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    shootCameraLeadLayout.setVisibility(View.GONE);
                    // Returning true consumes the touch, so it does not reach the list underneath.
                    return true;
                }
            });
            shootCameraLeadLayout.setVisibility(View.VISIBLE);
            SharedPreferencesDao.saveShootLead(getActivity(), true);
        }
    }
	/**
	 * Left empty, so activity results sent to this fragment are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	@Override
	public void onLoadData() {
		super.onLoadData();
		if (UIApplication.application.isHasNetWork()) {
            uiNotDataView.gone();
            // The mid query must be set before execute, which takes isRefresh to choose between
            // the first page and the next one.
            takePhotoAction.getConventientlyShoot(mid);
            takePhotoAction.execute(isRefresh);
        } else {
            // With no network no request is made. stopRefresh ends the spinner and an error alert
            // is shown instead.
            stopRefresh();
            alertView.show(R.drawable.network_error, R.string.network_error);
            if (hasData(multiColumnImageListAdapter)) {
                uiNotDataView.show();
            }
        }
	}
	
	/**
	 * topToDown true shows the camera button and false hides it. The fragment does not register
	 * this listener itself.
	 */
	public class ListScrollListener implements TitleBarAnimView.ScrollOrientationListener{

		@Override
		public void orientation(boolean topToDown) {
			if(topToDown)
				uploadCameraView.show();
			else 
				uploadCameraView.hiden();
		}
		
	}
	public UIUploadCameraView getUploadCameraView() {
		return uploadCameraView;
	}

}

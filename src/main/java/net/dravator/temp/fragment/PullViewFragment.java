/*
 * Shows a grid of linked items for one mid in a pull-to-refresh view. A header pull reloads the
 * first page and a footer pull loads the next one. Each pull sets isRefresh, rebuilds the request
 * parameters in onloadData and sends them in requestData. onPostExecute either reads a JSON status
 * string or appends a ShowLinkedModelList page to the adapter. setContentView, initAdapter,
 * onloadData and requestData are protected or public, so subclasses can replace the layout,
 * adapter or request while keeping this flow.
 */
package net.dravator.temp.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ab.base.adapter.PowerAdapter;
import com.ab.view.pullview.AbPullToRefreshView;

import net.dravator.dangzeng.R;
import net.dravator.temp.action.BaseAction;
import net.dravator.temp.action.RequestAction;
import net.dravator.temp.adapter.SimpleGridAdapter;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.RequestpPara;
import net.dravator.temp.bean.ShowLinkedModel;
import net.dravator.temp.bean.ShowLinkedModelList;
import net.dravator.temp.data.TempHttpParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mid arrives through a non-default constructor, which also keeps it in the arguments. When the
 * framework recreates the fragment it uses the no-argument one and hands the arguments back, so
 * mid is read from them again.
 */
@SuppressLint("ValidFragment")
public class PullViewFragment extends BaseFragment implements AbPullToRefreshView.OnHeaderRefreshListener,AbPullToRefreshView.OnFooterLoadListener {
	protected RequestAction requestAction;
	protected AbPullToRefreshView abPullToRefreshView;
	protected GridView gridView;
	protected PowerAdapter baseAdapter;
	protected String mid;
	protected RequestpPara para;
    public PullViewFragment() {
    }
    
    public PullViewFragment(String mid) {
    	this.mid=mid;
    	Bundle bundle = new Bundle();
    	bundle.putString("mid", mid);
    	setArguments(bundle);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            mid = getArguments().getString("mid");
        }
        // setContentView is split out so a subclass can supply another layout, as long as it has
        // the ids looked up there.
        return setContentView(inflater);
    }
    
    public View setContentView(LayoutInflater inflater){
    	View view = inflater.inflate(R.layout.pull_gridview_layout, null);
        super.initNotDataView(view);
        
        abPullToRefreshView = (AbPullToRefreshView) view.findViewById(R.id.mPullRefreshView);
		abPullToRefreshView.setOnHeaderRefreshListener(this);
		abPullToRefreshView.setOnFooterLoadListener(this);
		
		// Must follow the assignment of abPullToRefreshView, because setProgressStyle reads its
		// header and footer views.
		setProgressStyle(R.drawable.progress_circular);
		
		gridView = (GridView) view.findViewById(R.id.mGridView);
		gridView.setOnItemClickListener(this);
        
    	return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	// The action is created first because initData attaches its listener to it, and
    	// initAdapter must run before any result reaches baseAdapter.
    	requestAction = new RequestAction(getActivity());
    	initAdapter();
    	initData();
    }
    
    protected  void setProgressStyle(int resourceId) {
		// The same drawable is used for the header and footer spinners.
		abPullToRefreshView.getHeaderView().setHeaderProgressBarDrawable(this.getActivity().getResources().getDrawable(resourceId));
		abPullToRefreshView.getFooterView().setFooterProgressBarDrawable(this.getResources().getDrawable(resourceId));
	}
    
    protected void initData() {
    	requestAction.setTaskListener(new BaseAction.TaskListener() {
			@Override
			public void onPreExecute() {
			}
			@Override
			public void onPostExecute() {
				stopRefresh();
				uiNotDataView.gone();
				Object obj=requestAction.getData();
				if(obj!=null)
				if(obj instanceof String){
					try {
						JSONObject json = new JSONObject(obj.toString());
						// STATE_SUCCESS on a refresh shows the server's message and the empty view.
						// On load-more it turns load-more off and says everything is shown. Any
						// other status shows the "data" text. A JSON error is only logged.
						if(json.getInt("status")==TempHttpParams.STATE_SUCCESS){
							if(isRefresh){
								alertView.show(R.drawable.network_error, json.getString("data"));
								uiNotDataView.show();
							}else{
								abPullToRefreshView.setLoadMoreEnable(false);
								alertView.show(R.drawable.network_error, "以上是全部数据");
							}
						}else{
							alertView.show(R.drawable.network_error, json.getString("data"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					ShowLinkedModelList model=(ShowLinkedModelList) obj;
					if(model.getData()!=null){
						int size = model.getData().size();
						// A page with no items leaves both the adapter and the load-more setting
						// unchanged.
						if(size>0){
							 if(isRefresh){
								 baseAdapter.clear();
							 }
							 baseAdapter.addAll(model.getData(), true);
							 
							 // Load-more stays enabled only while the action reports another page
							 // after a batch of this size.
							 abPullToRefreshView.setLoadMoreEnable(requestAction.hasNextPage(size));
						} 
					}
				}
			}
		});
    	// Asks the pull view to start its header refresh, which begins the first load.
    	abPullToRefreshView.headerRefreshing();
    }
    
    protected void initAdapter() {
    	baseAdapter = 
                new SimpleGridAdapter(getActivity(), R.layout.simple_gird_item_layout, new int[] {R.id.ivActivityTxt,R.id.ibtnClickActivity}, ShowLinkedModel.class, new String[] { "title" });
		gridView.setAdapter(baseAdapter);
	}
    
    protected void onloadData() {
    	// A new parameter object is built on every pull, so nothing from a previous request is
    	// carried over.
    	para = new RequestpPara();
		para.getPara().put(TempHttpParams.HEADER_ACTION, TempHttpParams.ACTION_SHOWLIST);
		para.getPara().put("id", mid);
		para.getPara().put("needimg", "0");
		para.setTargetClass(ShowLinkedModelList.class);
		para.isPage=true;
		para.isCache=true;
		// The cache key combines the action name and mid, so each mid's list is cached separately.
		para.setCacheKey(TempHttpParams.ACTION_SHOWLIST+mid);
    }
    
    protected void requestData() {
        requestAction.setRequestpPara(para);
    	// The request runs before the network check, which only decides whether to hide the empty
    	// view or stop the spinners and alert.
    	requestAction.execute(isRefresh);
    	if (UIApplication.application.isHasNetWork()) {
            uiNotDataView.gone();
        } else {
            stopRefresh();
            alertView.show(R.drawable.network_error, R.string.network_error);
        }
    }
    
	@Override
	public void stopRefresh() {
		abPullToRefreshView.onHeaderRefreshFinish();
		abPullToRefreshView.onFooterLoadFinish();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// isRefresh is set before building and sending the request, because execute and the result
		// listener both read it.
		isRefresh=false;
		onloadData();
		requestData();
	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		isRefresh=true;
		onloadData();
		requestData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
	}
}

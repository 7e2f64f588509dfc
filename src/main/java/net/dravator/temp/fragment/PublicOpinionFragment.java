/*
 * Shows a searchable list of public opinions loaded through OpinionAction, with a search button
 * and an ask button that opens the submit screen. onActivityCreated calls init, which builds the
 * adapter and the result listener before loadData starts a first refresh. The key field is shared
 * between the search button and onLoadData: a refresh clears it, while load-more keeps it, so
 * further pages stay within the current search. Tapping a row opens the reply screen for that
 * opinion's id.
 */
package net.dravator.temp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

import net.dravator.dangzeng.R;
import net.dravator.temp.action.BaseAction;
import net.dravator.temp.action.OpinionAction;
import net.dravator.temp.activity.OpinionReplyActivity;
import net.dravator.temp.activity.OpinionSubmitActivity;
import net.dravator.temp.adapter.OpinionModleAdapter;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.OpinionModel;
import net.dravator.temp.dialog.ToastView;

public class PublicOpinionFragment extends BaseFragment implements View.OnClickListener {
    private OpinionAction opinionAction;
    private Button btnAsk;
    private Button btnSearch;
    private EditText etSearch;
    /**
     * The current search term. It is null when no search is active, and onLoadData passes it to
     * opinionList each time.
     */
    private String key;
    public EditText getEtSearch() {
		return etSearch;
	}
	private OpinionModleAdapter opinionAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.public_opinion_layout, null);
        super.initXListView(view);
        super.initNotDataView(view);
        btnSearch = (Button) view.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(this);
        btnAsk = (Button) view.findViewById(R.id.btnAsk);
        btnAsk.setOnClickListener(this);
        etSearch = (EditText) view.findViewById(R.id.etSearch);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void init() {
        // Binds each OpinionModel's "title" field to the tvNewsTxt view of the item layout.
        opinionAdapter = new OpinionModleAdapter(getActivity(), R.layout.opinion_txt_item_layout, new int[] { R.id.tvNewsTxt },OpinionModel.class, new String[] { "title" });
        setAdater(opinionAdapter);
        opinionAction = new OpinionAction(getActivity());
        opinionAction.setTaskListener(new BaseAction.TaskListener() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute() {
            	stopRefresh();
                Object object=opinionAction.getData();
                if(object!=null){
                	 // Unchecked cast. Since object is non-null here, opinions is never null, so
                	 // the later size() call is reached only with a real list.
                	 ArrayList<OpinionModel> opinions = (ArrayList<OpinionModel>) object;
                	 if (opinions != null && opinions.size() > 0) {
                         if (isRefresh) {
                        	 opinionAdapter.clear();
                         }
                         opinionAdapter.addAll(opinions, true);
                     }
                	 uiNotDataView.gone();
                	 // The next-page decision uses the size of this batch, which is 0 when the
                	 // server returns an empty list.
                	 showLoadMore(opinionAction.hasNextPage(opinions.size()));
                	 stopRefresh();
                }else{
                	stopRefresh();
                	 showLoadMore(false);
                	 if (isRefresh && hasData(opinionAdapter)) {
                         uiNotDataView.show();
                     }
                }
                // Runs in both branches, so the list's head view is shown after every result.
                listView.showHeadView();
            }
        });
        loadData();
    }
    /**
     * Starts a refresh only when init has built the adapter and it is still empty.
     */
    public void loadData() {
    	if(opinionAdapter!=null && opinionAdapter.getCount()==0)
    		startRefresh();
    }
    @Override
    public void onLoadData() {
        super.onLoadData();
        // A pull-to-refresh drops any search: it clears the key and the search box and reloads the
        // full list.
        if (isRefresh) {
          key=null;
          etSearch.setText("");
        }
        // The request is made whether or not there is a network. The network check below only
        // decides between hiding the empty view and showing the error alert.
        opinionAction.opinionList(key);
        opinionAction.execute(isRefresh);
        if (UIApplication.application.isHasNetWork()) {
            uiNotDataView.gone();
        } else {
            alertView.show(R.drawable.network_error, R.string.network_error);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // The list position is shifted down by one before the lookup, so position 1 maps to
        // adapter item 0.
        OpinionModel opinionModel = (OpinionModel) opinionAdapter.getItem(position - 1);
        Bundle extras = new Bundle();
        extras.putInt("id", opinionModel.getId());
        OpinionReplyActivity.launcher(getActivity(), OpinionReplyActivity.class, extras);
    }
    @Override
    public void onClick(View v) {
    	if(v.getId()==R.id.btnSearch){
    		 // The text is trimmed, so input made only of spaces counts as empty and shows the
    		 // prompt toast instead of searching.
    		 key=etSearch.getText().toString().trim();
        	if(!TextUtils.isEmpty(key)){
        		uiNotDataView.gone();
        		opinionAction.opinionList(key);
        		// The old results are cleared first, and execute(true) asks for the first page of
        		// the new search.
        		opinionAdapter.clearList(true);
        		opinionAction.execute(true);
        	}else{
        		ToastView.showToast("请输入搜索关键字");
        	}
    	}else if(v.getId()==R.id.btnAsk){
    		Bundle extras = new Bundle();
            extras.putString("title", ""); 
            OpinionSubmitActivity.launcher(getActivity(), OpinionSubmitActivity.class, extras);
    	}
    }
}

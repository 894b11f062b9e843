package com.ss.union.game.sdk.common.dialog;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.ss.union.game.sdk.common.mvp.IPresenter;
import com.ss.union.game.sdk.common.util.ResourceUtils;

/**
 * Stand-in for the login SDK's page base (stubs/): builds the page through its hooks and moves
 * between the SDK's pages in the container that it was added to.
 */
public abstract class BaseFragment extends Fragment {
    protected IPresenter mPresenter;
    private View rootView;

    protected abstract IPresenter initPresenter();

    /** The name of the page's layout resource. */
    protected abstract String getLayoutId();

    protected abstract boolean initArgument(Bundle bundle);

    protected abstract void initData();

    protected abstract void loadData();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPresenter = initPresenter();
        mPresenter.attachView(this);
        rootView = inflater.inflate(ResourceUtils.getLayoutId(getLayoutId()), container, false);
        initArgument(getArguments());
        initData();
        loadData();
        initView();
        initListener();
        return rootView;
    }

    /** The view of the page's layout with that id name, or null where the layout has none. */
    protected View findViewById(String idName) {
        return rootView.findViewById(ResourceUtils.getId(idName));
    }

    /** Opens a page on top of this one; back() returns here. */
    public void navigation(Fragment page) {
        getFragmentManager().beginTransaction().replace(getId(), page).addToBackStack(null).commit();
    }

    public void back() {
        getFragmentManager().popBackStack();
    }

    /** Ends the SDK's pages: those opened on top and this one. */
    public void close() {
        FragmentManager manager = getFragmentManager();
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        manager.beginTransaction().remove(this).commit();
    }

    /** Whether a page lies below this one. */
    public boolean canShowBack() {
        return getFragmentManager().getBackStackEntryCount() > 0;
    }

    public void toast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public Window getWindow() {
        return getActivity().getWindow();
    }

    public void hideLoading() {
        // The stand-in shows no loading indicator, so there is none to hide.
    }
}

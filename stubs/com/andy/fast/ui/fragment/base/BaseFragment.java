package com.andy.fast.ui.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.view.IView;

/** Stand-in for the com.andy.fast library (no registry serves it): inflates the layout, binds it with ButterKnife,
 * attaches the presenter, then runs initView and initData. */
public abstract class BaseFragment<V extends IView, P extends BasePresenter> extends Fragment {
    protected Context _context;
    protected P presenter;
    protected int page = 1;
    private Unbinder unbinder;

    protected abstract P CreatePresenter();

    protected abstract int getLayout(Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _context = getActivity();
        View view = inflater.inflate(getLayout(savedInstanceState), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = CreatePresenter();
        presenter.attachView((V) this);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        unbinder.unbind();
    }

    protected void initView(View view) {
    }

    protected void doActivityResult(int requestCode, Intent data) {
    }

    public void onViewClicked(View view) {
    }

    public void showToast(ToastMode mode, String message) {
        Toast.makeText(_context, message, mode == ToastMode.LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}

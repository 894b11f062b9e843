package com.ss.union.game.sdk.common.mvp;

/** Stand-in for the login SDK's presenter type (stubs/): it gets the page as its view. */
public interface IPresenter<V> {
    void attachView(V view);
}

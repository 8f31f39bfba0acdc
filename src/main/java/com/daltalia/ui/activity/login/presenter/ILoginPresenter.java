/*
 * Login contract: the view submits credentials through loginToServer, and the request reports back
 * through handleResult.
 */
package com.daltalia.ui.activity.login.presenter;

import com.daltalia.ui.activity.login.model.Response;

public interface ILoginPresenter {
    public void loginToServer(String userName, String password);
    public void handleResult(boolean result, Response message);
}

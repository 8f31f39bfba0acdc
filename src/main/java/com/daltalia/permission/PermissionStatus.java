package com.daltalia.permission;

/**
 * Callback for permission results: status 1 means granted and 0 means not.
 */
public interface PermissionStatus {


    public void PermissionStatus(String permission, int status);


}

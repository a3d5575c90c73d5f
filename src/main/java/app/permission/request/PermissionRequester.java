package app.permission.request;

/**
 * 请求者
 */
public interface PermissionRequester {
    //请求权限
    void requestPermissions(String[] permissions, PermissionCallback callback);
}

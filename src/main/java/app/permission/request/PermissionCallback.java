package app.permission.request;

import java.util.Map;

/**
 * permission的请求结果回调，可用于批量请求或单个请求
 *
 * @param <T>
 */
public interface PermissionCallback<T> {
    //设置请求者
    T setRequester(PermissionRequester l);

    //单个请求结果
    void onResult(PermissionResult result);

    //请求结果数组
    void onResults(Map<String, PermissionResult> resultMap);
}

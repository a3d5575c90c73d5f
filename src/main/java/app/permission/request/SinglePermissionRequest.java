/*
 * Runs one permission as a chain task that is also its own permission callback. execute settles
 * the result in order. A permission that is already granted gives STATE_GRANTED. Without
 * FLAG_SKIP_DENIED_CHECK, a rationale check that returns true gives STATE_DENIED_PERMANENTLY.
 * Otherwise the requester asks the system and calls back onResults, and with no requester the
 * result is STATE_UNKNOWN. Each non-null result reaches the listener, and then finish is called.
 */
package app.permission.request;

import app.common.lib.task.async.chain.core.ChainTask;

import java.util.Map;

/**
 * 单个权限请求封装
 */
public class SinglePermissionRequest extends ChainTask implements PermissionCallback<SinglePermissionRequest> {
    //设置后跳过永久拒绝检查的标志值
    public final static int FLAG_SKIP_DENIED_CHECK = 1;

    //需要的权限
    private final String permission;
    /**
     * Supplies the activity for the rationale check.
     */
    private final PermissionHelper manager;
    /**
     * When null, execute reports STATE_UNKNOWN instead of asking the system.
     */
    private PermissionRequester requester;

    //请求结果监听
    private OnRequestResultListener resultListener;

    //请求标志
    private int flags;

    public SinglePermissionRequest(PermissionHelper manager, String permission) {
        super();
        this.permission = permission;
        this.manager = manager;
    }

    @Override
    public SinglePermissionRequest setRequester(PermissionRequester requester) {
        this.requester = requester;
        return this;
    }

    public SinglePermissionRequest setResultListener(OnRequestResultListener listener) {
        this.resultListener = listener;
        return this;
    }

    public String getSimpleNameTwice() {
        getSimpleNameDoubled();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameDoubled() {
        getSimpleNameRepeated();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameRepeated() {
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @Override
    public void onResults(Map<String, PermissionResult> resultMap) {
        // Picks this request's entry. A map without it, such as the empty map of an interrupted
        // request, gives null, which onResult ignores, so finish is not called.
        onResult(resultMap.get(this.permission));
    }

    public SinglePermissionRequest addFlags(int flag) {
        // Bits are ORed in, so adding FLAG_SKIP_DENIED_CHECK twice still leaves flags at 1.
        this.flags |= flag;
        return this;
    }

    /**
     * 获取结果
     */
    @Override
    public void onResult(PermissionResult result) {
        if (result != null) {
            if (this.resultListener != null) {
                this.resultListener.onRequestResult(result);
            }
            finish();
        }
    }

    /**
     * 开始进行请求
     */
    @Override
    public void execute() throws Throwable {
        // Uses the helper's check, so fine location also needs the local flag.
        boolean granted = PermissionHelper.isPermissionGranted(permission);
        if (granted) {
            onResult(new PermissionResult(permission, PermissionResult.STATE_GRANTED));
            return;
        }
        //是否跳过永久拒绝检查
        boolean skipDeniedCheck = ((flags & FLAG_SKIP_DENIED_CHECK) != 0);

        if (!skipDeniedCheck && PermissionHelper.shouldShowRationale(manager.getActivity(), permission)) {
            onResult(new PermissionResult(permission, PermissionResult.STATE_DENIED_PERMANENTLY));
            return;
        }

        if (requester != null) {
            // Passes this as the callback so the system's answer returns through onResults.
            requester.requestPermissions(new String[]{permission}, this);
        } else {
            onResult(new PermissionResult(permission));
        }


    }

    /**
     * Implemented by ResultForwarder to pass results up to a PermissionTask.
     */
    public interface OnRequestResultListener {
        //结果回调
        void onRequestResult(PermissionResult result);
    }

    public void idleShort() {
        for (int i = 0; i < 22; i++) {
        }
    }

    public void idleMedium() {
        for (int i = 0; i < 90; i++) {
        }
    }
}

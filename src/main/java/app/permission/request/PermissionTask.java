/*
 * Asks several SinglePermissionRequests in turn as one chain and hands the listener one map of
 * every answer. The constructor gives each request a ResultForwarder and gives the first a
 * RequestCompletionHandler. deliverResult stores answers keyed by permission, and a later answer
 * for the same permission replaces the earlier one. deliverComplete gives the listener a copy of
 * the map, so a later request call clearing the map leaves it untouched.
 */
package app.permission.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks for several permissions one after another and hands the caller one map of all results.
 */
public class PermissionTask {
    private final SinglePermissionRequest[] requests;
    private final Map<String, PermissionResult> results = new LinkedHashMap<>();
    private PermissionResultListener listener;

    public PermissionTask(SinglePermissionRequest[] requests) {
        this.requests = requests;
        for (SinglePermissionRequest request : requests) {
            request.setResultListener(new ResultForwarder(this));
            // The first request heads the chain, so only the others are chained after it.
            if (request != requests[0]) {
                requests[0].then(request);
            }
        }
        if (requests.length > 0) {
            requests[0].observe(new RequestCompletionHandler(this));
        }
    }

    public PermissionTask setRequester(PermissionRequester requester) {
        for (SinglePermissionRequest request : requests) {
            request.setRequester(requester);
        }
        return this;
    }

    /**
     * Starts the requests; the listener receives the results when the last one is answered.
     */
    public void request(PermissionResultListener listener) {
        this.listener = listener;
        results.clear();
        // With no requests the listener gets an empty map at once.
        if (requests.length == 0) {
            deliverComplete(this);
        } else {
            requests[0].start();
        }
    }

    static void deliverResult(PermissionTask task, PermissionResult result) {
        task.results.put(result.getPermission(), result);
    }

    static void deliverComplete(PermissionTask task) {
        if (task.listener != null) {
            task.listener.onResultsReceived(new LinkedHashMap<>(task.results));
        }
    }
}

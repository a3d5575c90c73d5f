package app.base.lib.adapter.core;

/**
 * What holds a list's items: told to an item click's listener.
 */
public interface ListParent {
    int getItemCount();
}

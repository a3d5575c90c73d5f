/*
 * Plain holder of four strings in rank order, from primary to quaternary, set in the constructor.
 */
package app.weather.main.forecast;

/**
 * 四个文本行
 */
public class QuadTextItem {
    /**
     * The fields are public and not final, so callers can replace any text after construction;
     * null is accepted.
     */
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String quaternaryText;

    /**
     * 构造
     *
     * @param primaryText   主要文本
     * @param secondaryText 次要文本
     * @param tertiaryText  三级文本
     * @param quaternaryText 四级文本
     */
    public QuadTextItem(String primaryText, String secondaryText, String tertiaryText, String quaternaryText) {

        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }

    /**
     * Each name helper returns QuadTextItemQuadTextItem after a discarded call. The calls chain
     * without a loop: getSimpleNameDoubled calls Mirrored, then Twice, then Quadrupled, then
     * Repeated.
     */
    public String getSimpleNameTwice() {
        getSimpleNameQuadrupled();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameDoubled(){
        getSimpleNameMirrored();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameQuadrupled(){
        getSimpleNameRepeated();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    /**
     * Ends the call chain; it calls no other helper.
     */
    public String getSimpleNameRepeated(){
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public String getSimpleNameMirrored(){
        getSimpleNameTwice();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void idleShort() {
        for (int i = 0; i < 24; i++) {
        }
    }

    public void idleMedium() {
        for (int i = 0; i < 43; i++) {
        }
    }
}

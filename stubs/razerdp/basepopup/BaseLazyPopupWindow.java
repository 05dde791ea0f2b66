/*
 * Stand-in for BasePopup 2.x (razerdp.basepopup.BaseLazyPopupWindow), which is not served: a
 * BasePopupWindow whose content is created when it is first shown, so a subclass's own fields
 * (set after super(context)) are ready in onCreateContentView/onViewCreated.
 */
package razerdp.basepopup;

import android.content.Context;

public abstract class BaseLazyPopupWindow extends BasePopupWindow {

    public BaseLazyPopupWindow(Context context) {
        super(context, true);
    }
}

/*
 * Holds the view references and the view model for the me screen binding. MeItemLayoutBindingImpl
 * fills the views from its mapped view array and reads mViewModel both when it sets the subtitle
 * and when it handles clicks. The views are final and set once in the constructor, so the view
 * model is the only thing that can change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.MeViewModel;

/**
 * Base for the me screen binding. It holds the views handed in by the subclass constructor and the
 * list view model. All view fields are final; mViewModel is assigned by setListViewModel.
 */
public abstract class MeItemLayoutBinding extends ViewDataBinding {
    public final ImageView mArrowImage;
    /**
     * Stays null until setListViewModel runs. The subclass treats null as no subtitle text and no
     * click action.
     */
    public MeViewModel mViewModel;
    public final TextView mMessagesText;
    public final ImageView mServiceImage;
    public final RelativeLayout mItemContainer;
    public final TextView mSubtitleText;
    public final TextView mServiceText;
    public final TextView mCouponsText;
    public final TextView mSettingsText;
    public final TextView mPrivacyText;
    public final TextView mAgreementText;
    public final TextView mOrdersText;

    /**
     * Arguments are stored in the order given. The subclass decides which layout view lands in
     * each field.
     */
    public MeItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowImage, TextView messagesText, ImageView serviceImage, RelativeLayout itemContainer, TextView subtitleText, TextView serviceText, TextView couponsText, TextView settingsText, TextView privacyText, TextView agreementText, TextView ordersText) {
        // localFieldCount sizes the observer slots that ViewDataBinding keeps for LiveData
        // registrations.
        super(bindingComponent, root, localFieldCount);
        this.mArrowImage = arrowImage;
        this.mMessagesText = messagesText;
        this.mServiceImage = serviceImage;
        this.mItemContainer = itemContainer;
        this.mSubtitleText = subtitleText;
        this.mServiceText = serviceText;
        this.mCouponsText = couponsText;
        this.mSettingsText = settingsText;
        this.mPrivacyText = privacyText;
        this.mAgreementText = agreementText;
        this.mOrdersText = ordersText;
    }

    /**
     * The shown implementation stores the model, sets dirty bit 2, notifies property 12 and
     * schedules a rebind.
     */
    public abstract void setListViewModel(MeViewModel listViewModel);
}

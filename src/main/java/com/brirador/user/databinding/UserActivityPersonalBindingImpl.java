/*
 * Fills the personal-info views from a UserInfoBean using a dirty-flag scheme: setViewModel and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later copies and clears those bits, reads the bean once and pushes avatar,
 * nickname, identity label and sex into the views. The constructor maps the inflated hierarchy
 * into an 11-slot array, casts each slot to its view, clears the binding tags and forces a first
 * full bind with invalidateAll. No observable fields are tracked, so changes made inside the bean
 * show only after setViewModel or invalidateAll is called again.
 */
package com.brirador.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirador.user.BR;
import com.brirador.user.R;

public class UserActivityPersonalBindingImpl extends UserActivityPersonalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag, mapped to array slots 6 to 10; slots 0 to
        // 5 hold the root and the views whose values the layout binds, located through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_person_email, 6);
        sViewsWithIds.put(R.id.tv_person_phone, 7);
        sViewsWithIds.put(R.id.tv_person_cancellation, 8);
        sViewsWithIds.put(R.id.tv_person_change_pwd, 9);
        sViewsWithIds.put(R.id.tv_person_log_out, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserActivityPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at 0, the tagged bound views at 1 to 5 and the id-mapped
        // views at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserActivityPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameter order; for example slot 2 is
        // the avatar and slot 1 the nickname header.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.brirador.core.ui.widget.XTextView) bindings[8]
            , (com.brirador.core.ui.widget.XTextView) bindings[9]
            , (com.brirador.core.ui.widget.XTextView) bindings[6]
            , (com.brirador.core.ui.widget.XTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.brirador.core.ui.widget.XTextView) bindings[4]
            , (com.brirador.core.ui.widget.XTextView) bindings[7]
            , (com.brirador.core.ui.widget.XTextView) bindings[5]
            );
        // The tags on slots 0 to 5 only let mapBindings locate the bound views; they are cleared
        // once the references are held.
        this.ivPersonAvatar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPersonIdentity.setTag(null);
        this.tvPersonNickName.setTag(null);
        this.tvPersonSex.setTag(null);
        // Stores this binding on the root so a later bind call on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means a full refresh; it replaces rather than ORs, which loses nothing
            // because 0x2 alone already falls under the 0x3 mask that updates every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.brirador.common.bean.user.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brirador.common.bean.user.UserInfoBean ViewModel) {
        // The field is written before the flag so the pass requested below reads the new bean; a
        // null bean clears the displayed text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; executeBindings treats it the same as 0x2
            // through the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step, so a setViewModel arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNickName = null;
        boolean viewModelNickNameNotEmpty = false;
        java.lang.String viewModelSexName = null;
        int viewModelNickNameLength = 0;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelNickNameText = null;
        java.lang.String viewModelLogoUrl = null;
        com.brirador.common.bean.user.UserInfoBean viewModel = mViewModel;
        java.lang.String viewModelIdentityText = null;

        // Either 0x1 or 0x2 being set recomputes every displayed value from the current bean.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every string stays null and the nickname length stays 0, so the
                // header falls back to the placeholder and the identity label is empty.
                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.getNickName();
                    // read viewModel.sexName
                    viewModelSexName = viewModel.getSexName();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.getLogoUrl();
                }

                if (viewModelNickName != null) {
                    // read viewModel.nickName.length()
                    viewModelNickNameLength = viewModelNickName.length();
                }
                // read "1".equals(viewModel.status)
                boolean viewModelStatusEquals1 = "1".equals(viewModelStatus);
            // Only the exact status string "1" gives the identity label its fixed text; "2", an
            // empty string or null gives an empty label, since "1".equals(null) is false.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelStatusEquals1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read viewModel.nickName.length() > 0
            viewModelNickNameNotEmpty = (viewModelNickNameLength) > (0);
                // read "1".equals(viewModel.status) ? "已认证" : ""
                viewModelIdentityText = ((viewModelStatusEquals1) ? ("已认证") : (""));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelNickNameNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Example: nickname "Tom" has length 3, so both nickname views show "Tom"; an empty or
        // null nickname has length 0 and gets the fixed placeholder instead.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.nickName.length() > 0 ? viewModel.nickName : "暂无昵称"
                viewModelNickNameText = ((viewModelNickNameNotEmpty) ? (viewModelNickName) : ("暂无昵称"));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar loader runs even when the URL is null; what a null URL shows is left to
            // CommonBindingAdapters.loadCircleImage.
            com.brirador.common.adapter.CommonBindingAdapters.loadCircleImage(this.ivPersonAvatar, viewModelLogoUrl);
            // The same derived nickname text goes to tvNickname and tvPersonNickName, so the
            // header and the detail row always match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelNickNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonIdentity, viewModelIdentityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonNickName, viewModelNickNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonSex, viewModelSexName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

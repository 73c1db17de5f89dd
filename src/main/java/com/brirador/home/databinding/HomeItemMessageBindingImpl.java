/*
 * Binds a MessageBean to a message row by copying its createTime into tvTime and its msgTitle into
 * tvTitle. setMessage, and setVariable with BR.message, store the bean, set a bit in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, then writes the
 * texts. Every read and write of mDirtyFlags happens inside synchronized(this), so requests from
 * other threads and the binding pass share that state consistently.
 */
package com.brirador.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirador.home.BR;
import com.brirador.home.R;

public class HomeItemMessageBindingImpl extends HomeItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_type, 3);
        sViewsWithIds.put(R.id.tv_title_label, 4);
    }

    public HomeItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, one slot per view in the row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root LinearLayout, 1 is tvTitle, 2 is tvTime, 3 is ivType and 4 is
        // tvTitleLabel; 0 local fields, since nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used for view lookup are cleared, setRootTag ties the root to this binding, and
        // invalidateAll forces a first full bind.
        this.llMessageItem.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; because executeBindings tests 0x3, it
                // refreshes both texts even before any message is set, writing null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.message is accepted; any other id returns false and changes nothing, and a
        // non-MessageBean value throws ClassCastException at the cast.
        if (BR.message == variableId) {
            setMessage((com.brirador.home.message.bean.MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.brirador.home.message.bean.MessageBean Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The flag is set under the lock before observers are notified and the rebind is
            // requested, so the coming pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change made during the binding pass
        // sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageCreateTime = null;
        java.lang.String messageMsgTitle = null;
        com.brirador.home.message.bean.MessageBean message = mMessage;

        // Example: after setMessage, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so both getters
        // run; if the message is null, both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (message != null) {
                    // read message.createTime
                    messageCreateTime = message.getCreateTime();
                    // read message.msgTitle
                    messageMsgTitle = message.getMsgTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, messageCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, messageMsgTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}

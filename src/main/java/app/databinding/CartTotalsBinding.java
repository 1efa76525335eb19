/*
 * Binds a cart totals panel by turning a TotalDetails object's LiveData amounts (discounted
 * subtotal, coupon discount, net total, shipping) and its coupon code into formatted text, and
 * turning two Boolean LiveData (hasContent, isLoading) into gone and shimmer state. Inputs arrive
 * through setVariable or, for observed LiveData, through onFieldChange. Each path only ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock and rebuilds only the views whose masks match, while invalidateAll's 0x400 bit is in
 * every mask and forces them all. Clicks on the checkout button and the badge text come back
 * through ClickHandler into _internalCallbackOnClick, which runs one of two NoArgCallback
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CartTotalsBinding extends LabelsBaseBinding implements callback.ClickHandler.Listener {
  /**
   * Maps view ids to their slot in the bindings array for the five views found by id rather than
   * by tag, filling slots 17 to 21.
   */
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.total_top_edge, 17);
    sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.subtotal_title, 18);
    sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.delivery_title, 19);
    sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.total_title, 20);
    sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.total_bottom_edge, 21);
  }

  /**
   * Bits: 0x1 discounted subtotal, 0x2 hasContent, 0x4 coupon discount, 0x8 isLoading, 0x10 coupon
   * code, 0x20 net total and 0x40 shipping (local field id n uses bit 1<<n), 0x80 pendingAction,
   * 0x100 secondItemModel, 0x200 firstItemModel, 0x400 full invalidate. The bits 0x800 to 0x4000
   * only exist in the local copy inside executeBindings. The constructor's invalidateAll replaces
   * the initial -1 with 0x400.
   */
  public long mDirtyFlags = -1L;

  public final com.facebook.shimmer.ShimmerFrameLayout shimmerSubtotal;

  public final android.view.View dividerSubtotal;

  public final com.facebook.shimmer.ShimmerFrameLayout shimmerDelivery;

  public final android.view.View dividerDelivery;

  public final com.google.android.material.button.MaterialButton checkoutButton;

  public final com.facebook.shimmer.ShimmerFrameLayout shimmerTotal;

  public final android.view.View dividerTotal;

  public final com.facebook.shimmer.ShimmerFrameLayout shimmerTotalBottom;

  public final android.view.View dividerTotalBottom;

  public final android.view.View.OnClickListener checkoutClickListener;

  public final android.view.View.OnClickListener firstItemClickListener;

  public CartTotalsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the size of the bindings array, one slot for each indexed view from 0 to 21.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  /**
   * Slot 0 is the root ConstraintLayout, slots 1 to 16 are tagged views, and slots 17 to 21 come
   * from sViewsWithIds. The 7 passed to super is the local field count for the observed LiveData
   * ids 0 to 6.
   */
  private CartTotalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 7, (android.widget.TextView) bindings[19],
        (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[13],
        (androidx.appcompat.widget.AppCompatTextView) bindings[1], (android.widget.TextView) bindings[18],
        (android.widget.TextView) bindings[6], (android.view.View) bindings[21],
        (android.widget.TextView) bindings[20], (android.view.View) bindings[17],
        (android.widget.TextView) bindings[16]);
    // Each view stored from the array has its tag reset to null, so the tag that was used to map
    // it no longer stays on the view.
    this.captionText.setTag(null);
    this.footerText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    this.unitText.setTag(null);
    this.badgeText.setTag(null);
    this.titleText.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.shimmerSubtotal = (com.facebook.shimmer.ShimmerFrameLayout) bindings[11];
    this.shimmerSubtotal.setTag(null);
    this.dividerSubtotal = (android.view.View) bindings[12];
    this.dividerSubtotal.setTag(null);
    this.shimmerDelivery = (com.facebook.shimmer.ShimmerFrameLayout) bindings[14];
    this.shimmerDelivery.setTag(null);
    this.dividerDelivery = (android.view.View) bindings[15];
    this.dividerDelivery.setTag(null);
    this.checkoutButton = (com.google.android.material.button.MaterialButton) bindings[2];
    this.checkoutButton.setTag(null);
    this.shimmerTotal = (com.facebook.shimmer.ShimmerFrameLayout) bindings[4];
    this.shimmerTotal.setTag(null);
    this.dividerTotal = (android.view.View) bindings[5];
    this.dividerTotal.setTag(null);
    this.shimmerTotalBottom = (com.facebook.shimmer.ShimmerFrameLayout) bindings[7];
    this.shimmerTotalBottom.setTag(null);
    this.dividerTotalBottom = (android.view.View) bindings[8];
    this.dividerTotalBottom.setTag(null);
    // Tagging the root with this binding under R.id.dataBinding lets the binding be looked up
    // again from its root view.
    root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
    // listeners
    this.checkoutClickListener = new callback.ClickHandler(this, 2);
    // Each ClickHandler carries an id that _internalCallbackOnClick switches on: 2 for
    // checkoutClickListener and 1 for this one.
    this.firstItemClickListener = new callback.ClickHandler(this, 1);
    // Runs last so the first executeBindings finds every view and listener field assigned, and
    // sets the 0x400 bit that makes it fill all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A plain assignment is enough because 0x400 is in every mask, so any bits it replaces
        // would be recomputed anyway.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, because of invalidateAll, until an executeBindings pass clears the
      // flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Each known variable id stores the value, marks its bit, notifies observers of that id and
   * requests a rebind. Any other id returns false so the caller can tell the variable was not
   * taken. A value of the wrong type throws ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (194 == variableId) {
      this.pendingAction = (se.velrivik.pitch.viewmodel.shop.cart.TotalDetails) variable;
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(194);
      super.requestRebind();
    }
    else if (62 == variableId) {
      androidx.lifecycle.LiveData<java.lang.Boolean> HasContent = (androidx.lifecycle.LiveData<java.lang.Boolean>) variable;
      // The LiveData is registered under local field 1 before the field is assigned, so later
      // changes to it reach onFieldChange as id 1 and set the same 0x2 bit as this call.
      updateLiveDataRegistration(1, HasContent);
      this.hasContent = HasContent;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(62);
      super.requestRebind();
    }
    else if (106 == variableId) {
      this.secondItemModel = (actions.NoArgCallback) variable;
      synchronized(this) {
        // 0x100 and 0x200 are in no mask in executeBindings, because clicks read secondItemModel
        // and firstItemModel when they happen and no view has to be redrawn.
        mDirtyFlags |= 0x100L;
      }
      notifyPropertyChanged(106);
      super.requestRebind();
    }
    else if (109 == variableId) {
      this.firstItemModel = (actions.NoArgCallback) variable;
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      notifyPropertyChanged(109);
      super.requestRebind();
    }
    else if (63 == variableId) {
      androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading = (androidx.lifecycle.LiveData<java.lang.Boolean>) variable;
      // Registered as local field 3, so a later isLoading change reaches onFieldChange as id 3 and
      // sets 0x8.
      updateLiveDataRegistration(3, IsLoading);
      this.isLoading = IsLoading;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(63);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Local field ids match the updateLiveDataRegistration calls: 0 discounted subtotal, 1
   * hasContent, 2 coupon discount, 3 isLoading, 4 coupon code, 5 net total, 6 shipping. An unknown
   * id returns false and marks nothing.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePendingActionMinValue((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeHasContent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangePendingActionStartValue((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangePendingActionQuery((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 5 :
        return onChangePendingActionCurrentValue((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 6 :
        return onChangePendingActionMaxValue((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole observed value
  private boolean onChangePendingActionMinValue(androidx.lifecycle.MutableLiveData PendingActionMinValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true reports that the binding is now dirty, so the base class schedules a
      // rebind.
      return true;
    }
    return false;
  }
  private boolean onChangeHasContent(androidx.lifecycle.LiveData<java.lang.Boolean> HasContent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePendingActionStartValue(androidx.lifecycle.MutableLiveData PendingActionStartValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePendingActionQuery(androidx.lifecycle.MutableLiveData PendingActionQuery, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePendingActionCurrentValue(androidx.lifecycle.MutableLiveData PendingActionCurrentValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePendingActionMaxValue(androidx.lifecycle.MutableLiveData PendingActionMaxValue, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * Computes values first and writes views second, and both halves are gated by the same masks. A
   * change to shipping alone (0x40) reruns only the 0x4c0 computation and the titleText write.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags inside one lock means a change that arrives during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are copied to locals so the whole pass works on one set of references, even if
    // setVariable replaces a field meanwhile.
    se.velrivik.pitch.viewmodel.shop.cart.TotalDetails pendingAction = this.pendingAction;
    androidx.lifecycle.LiveData<java.lang.Boolean> hasContent = this.hasContent;
    androidx.lifecycle.LiveData<java.lang.Boolean> isLoading = this.isLoading;
    java.lang.String pendingActionMaxValueTitleTextResourcesGetString = null;
    java.lang.String pendingActionCurrentValueFooterTextResourcesGetString = null;
    java.lang.String pendingActionMinValueCaptionTextResourcesGetString = null;
    java.lang.Float pendingActionStartValueGet = null;
    boolean pendingActionStartValueIsZero = false;
    java.lang.String pendingActionQueryGet = null;
    boolean pendingActionQueryBoolean = false;
    boolean hasContentBoolean = false;
    boolean hasContentBooleanNot = false;
    java.lang.String pendingActionStartValueNegativeString = null;
    boolean isLoadingBooleanNot = false;
    java.lang.String pendingActionStartValueUnitTextResourcesGetString = null;
    java.lang.String unitTextString = null;
    boolean subtitleTextGone = false;

    // 0x4fd is the union of the pendingAction blocks' masks: 0x400, 0x80, the amount and code bits
    // 0x1, 0x4, 0x10, 0x20 and 0x40, plus 0x8 because the coupon code block also covers isLoading.
    if ((dirtyFlags & 0x4fdL) != 0) {
        if ((dirtyFlags & 0x481L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Float> pendingActionMinValueGet1 = null;
                // read PendingAction.minValue
                if (pendingAction != null) {
                    pendingActionMinValueGet1 = pendingAction.getSubtotalWithDiscount();
                }
                // Every pass through this block re-registers local field 0, so a new pendingAction
                // moves the observation to its own subtotal LiveData.
                updateLiveDataRegistration(0, pendingActionMinValueGet1);

                // read PendingAction.minValue.getValue()
                java.lang.Float pendingActionMinValueGet = pendingActionMinValueGet1 != null ? pendingActionMinValueGet1.getValue() : null;

                // read captionText.getResources().getString(R.string.price, PendingAction.minValue.getValue())
                pendingActionMinValueCaptionTextResourcesGetString = captionText.getResources().getString(se.velrivik.pitch.kbfc.R.string.price, pendingActionMinValueGet);
        }
        if ((dirtyFlags & 0x484L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Float> pendingActionStartValueGet1 = null;
                // read PendingAction.startValue
                if (pendingAction != null) {
                    pendingActionStartValueGet1 = pendingAction.getCouponDiscountTotal();
                }
                // Local field 2 now follows the coupon discount LiveData, and its changes set 0x4.
                updateLiveDataRegistration(2, pendingActionStartValueGet1);

                // With no pendingAction or no LiveData value, pendingActionStartValueGet stays
                // null, and safeUnbox below turns null into 0.
                if (pendingActionStartValueGet1 != null) {
                    // read PendingAction.startValue.getValue()
                    pendingActionStartValueGet = pendingActionStartValueGet1.getValue();
                }

                // read ViewDataBinding.safeUnbox(PendingAction.startValue.getValue()) == 0
                pendingActionStartValueIsZero = ViewDataBinding.safeUnbox(pendingActionStartValueGet) == 0.0F;
            if((dirtyFlags & 0x484L) != 0) {
                if(pendingActionStartValueIsZero) {
                        // Records in the local flags which format this pass needs, so only one
                        // string is built below. For example, a discount of 12.5 sets 0x800
                        // (negative_price), while 0 or null sets 0x1000 (price).
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x498L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> pendingActionQueryGet1 = null;
                // read PendingAction.query
                if (pendingAction != null) {
                    pendingActionQueryGet1 = pendingAction.getCouponCode();
                }
                // Local field 4 follows the coupon code, and its changes set 0x10.
                updateLiveDataRegistration(4, pendingActionQueryGet1);

                if (pendingActionQueryGet1 != null) {
                    // read PendingAction.query.getValue()
                    pendingActionQueryGet = pendingActionQueryGet1.getValue();
                }

                // read TextUtils.isEmpty(PendingAction.query.getValue())
                pendingActionQueryBoolean = android.text.TextUtils.isEmpty(pendingActionQueryGet);
            if((dirtyFlags & 0x498L) != 0) {
                if(pendingActionQueryBoolean) {
                        // 0x2000 marks a non-empty code, and only then is isLoading read below.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Float> pendingActionCurrentValueGet1 = null;
                // read PendingAction.currentValue
                if (pendingAction != null) {
                    pendingActionCurrentValueGet1 = pendingAction.getNetTotal();
                }
                // Local field 5 follows the net total, and its changes set 0x20.
                updateLiveDataRegistration(5, pendingActionCurrentValueGet1);

                // read PendingAction.currentValue.getValue()
                java.lang.Float pendingActionCurrentValueGet = pendingActionCurrentValueGet1 != null ? pendingActionCurrentValueGet1.getValue() : null;

                // read footerText.getResources().getString(R.string.price, PendingAction.currentValue.getValue())
                pendingActionCurrentValueFooterTextResourcesGetString = footerText.getResources().getString(se.velrivik.pitch.kbfc.R.string.price, pendingActionCurrentValueGet);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Float> pendingActionMaxValueGet1 = null;
                // read PendingAction.maxValue
                if (pendingAction != null) {
                    pendingActionMaxValueGet1 = pendingAction.getShippingTotal();
                }
                // Local field 6 follows the shipping total, and its changes set 0x40.
                updateLiveDataRegistration(6, pendingActionMaxValueGet1);

                // read PendingAction.maxValue.getValue()
                java.lang.Float pendingActionMaxValueGet = pendingActionMaxValueGet1 != null ? pendingActionMaxValueGet1.getValue() : null;

                // read titleText.getResources().getString(R.string.price, PendingAction.maxValue.getValue())
                pendingActionMaxValueTitleTextResourcesGetString = titleText.getResources().getString(se.velrivik.pitch.kbfc.R.string.price, pendingActionMaxValueGet);
        }
    }
    // A null hasContent or a null value unboxes to false, which makes hasContentBooleanNot true.
    if ((dirtyFlags & 0x402L) != 0) {

            // read ViewDataBinding.safeUnbox(HasContent.getValue())
            hasContentBoolean = ViewDataBinding.safeUnbox(hasContent != null ? hasContent.getValue() : null);

            // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(HasContent.getValue()))
            hasContentBooleanNot = ViewDataBinding.safeUnbox(!hasContentBoolean);
    }
    // 0x800 can only come from the discount block earlier in this same pass.
    if ((dirtyFlags & 0x800L) != 0) {

        // read unitText.getResources().getString(R.string.negative_price, PendingAction.startValue.getValue())
        pendingActionStartValueNegativeString = unitText.getResources().getString(se.velrivik.pitch.kbfc.R.string.negative_price, pendingActionStartValueGet);
    }
    // Skipped when the coupon code is empty, and isLoadingBooleanNot then stays false, but
    // subtitleTextGone becomes true without reading it.
    if ((dirtyFlags & 0x2000L) != 0) {

            // read !ViewDataBinding.safeUnbox(IsLoading.getValue())
            isLoadingBooleanNot = !ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
    }
    if ((dirtyFlags & 0x1000L) != 0) {

        // read unitText.getResources().getString(R.string.price, PendingAction.startValue.getValue())
        pendingActionStartValueUnitTextResourcesGetString = unitText.getResources().getString(se.velrivik.pitch.kbfc.R.string.price, pendingActionStartValueGet);
    }
    // Picks whichever string the 0x1000 or 0x800 bit caused to be built, so the other one stays
    // null.
    if ((dirtyFlags & 0x484L) != 0) {

            // read pendingActionStartValueIsZero ? price text : negative price text
            unitTextString = ((pendingActionStartValueIsZero) ? (pendingActionStartValueUnitTextResourcesGetString) : (pendingActionStartValueNegativeString));
    }
    // No code gives true. A non-empty code gives true when isLoading is false or null, and false
    // when isLoading is true.
    if ((dirtyFlags & 0x498L) != 0) {

            // read !pendingActionQueryBoolean ? isLoadingBooleanNot : true
            subtitleTextGone = ((!pendingActionQueryBoolean) ? (isLoadingBooleanNot) : (true));
    }
    // hasContentBoolean goes to setGone for the four price texts and to setShimmering for the four
    // shimmer layouts, while the four dividers get its negation.
    if ((dirtyFlags & 0x402L) != 0) {

        se.velrivik.pitch.utils.BindingAdapters.setGone(this.titleText, hasContentBoolean);
        se.velrivik.pitch.utils.BindingAdapters.setGone(this.unitText, hasContentBoolean);
        se.velrivik.pitch.utils.BindingAdapters.setShimmering(this.shimmerSubtotal, hasContentBoolean);
        se.velrivik.pitch.utils.BindingAdapters.setGone(this.dividerSubtotal, hasContentBooleanNot);
        se.velrivik.pitch.utils.BindingAdapters.setShimmering(this.shimmerDelivery, hasContentBoolean);
        se.velrivik.pitch.utils.BindingAdapters.setGone(this.dividerDelivery, hasContentBooleanNot);
        se.velrivik.pitch.utils.BindingAdapters.setShimmering(this.shimmerTotal, hasContentBoolean);
        se.velrivik.pitch.utils.BindingAdapters.setGone(this.dividerTotal, hasContentBooleanNot);
        se.velrivik.pitch.utils.BindingAdapters.setShimmering(this.shimmerTotalBottom, hasContentBoolean);
        se.velrivik.pitch.utils.BindingAdapters.setGone(this.dividerTotalBottom, hasContentBooleanNot);
        se.velrivik.pitch.utils.BindingAdapters.setGone(this.captionText, hasContentBoolean);
        se.velrivik.pitch.utils.BindingAdapters.setGone(this.footerText, hasContentBoolean);
    }
    if ((dirtyFlags & 0x4c0L) != 0) {

        // titleText shows the shipping total formatted with R.string.price.
        adapters.TextViewAdapter.setText(this.titleText, pendingActionMaxValueTitleTextResourcesGetString);
    }
    if ((dirtyFlags & 0x498L) != 0) {

        se.velrivik.pitch.utils.BindingAdapters.setGone(this.subtitleText, subtitleTextGone);
    }
    // 0x490 leaves out 0x8, so an isLoading change reruns the coupon code computation but not
    // these writes.
    if ((dirtyFlags & 0x490L) != 0) {

        se.velrivik.pitch.utils.BindingAdapters.setGone(this.valueText, pendingActionQueryBoolean);
        // shimmerSubtotal also gets setShimmering from hasContent. Both blocks run on a full
        // invalidate, and this setGone call runs after that one.
        se.velrivik.pitch.utils.BindingAdapters.setGone(this.shimmerSubtotal, pendingActionQueryBoolean);
        se.velrivik.pitch.utils.BindingAdapters.setGone(this.checkoutButton, pendingActionQueryBoolean);
        // badgeText shows the raw coupon code, or null when there is none.
        adapters.TextViewAdapter.setText(this.badgeText, pendingActionQueryGet);
    }
    if ((dirtyFlags & 0x484L) != 0) {

        adapters.TextViewAdapter.setText(this.unitText, unitTextString);
    }
    // The listener fields are final, so they are attached only on a full invalidate.
    if ((dirtyFlags & 0x400L) != 0) {

        this.checkoutButton.setOnClickListener(this.checkoutClickListener);
        this.badgeText.setOnClickListener(this.firstItemClickListener);
    }
    if ((dirtyFlags & 0x481L) != 0) {

        // captionText shows the discounted subtotal formatted with R.string.price.
        adapters.TextViewAdapter.setText(this.captionText, pendingActionMinValueCaptionTextResourcesGetString);
    }
    if ((dirtyFlags & 0x4a0L) != 0) {

        // footerText shows the net total formatted with R.string.price.
        adapters.TextViewAdapter.setText(this.footerText, pendingActionCurrentValueFooterTextResourcesGetString);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
    // localize variables for thread safety
    // secondItemModel != null
    boolean mSecondItemModelJavaLangObjectNull = false;
    // secondItemModel
    actions.NoArgCallback secondItemModel = this.secondItemModel;
    // firstItemModel
    actions.NoArgCallback firstItemModel = this.firstItemModel;
    // firstItemModel != null
    boolean mFirstItemModelJavaLangObjectNull = false;



    switch(callbackId) {
      // Id 2 comes from checkoutClickListener on the checkout button and runs secondItemModel if
      // it is set. A null callback makes the click do nothing.
      case 2: {
        // secondItemModel != null
        mSecondItemModelJavaLangObjectNull = (secondItemModel) != (null);
        if (mSecondItemModelJavaLangObjectNull) {
          secondItemModel.run();
        }
        break;
      }
      // Id 1 comes from firstItemClickListener on badgeText and runs firstItemModel if it is set.
      case 1: {
        // firstItemModel != null
        mFirstItemModelJavaLangObjectNull = (firstItemModel) != (null);
        if (mFirstItemModelJavaLangObjectNull) {
          firstItemModel.run();
        }
        break;
      }
    }
  }
}

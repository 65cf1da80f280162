/*
 * Data binding for the check detail screen: a scroll view holding a container with an included
 * check_detail_view binding and three text views. Setters store a variable, set its dirty bit and
 * schedule a rebind; executeBindings then snapshots the bits and updates only the views whose
 * inputs changed. It also observes the beneficiary LiveData of the identification view model, so a
 * new beneficiary triggers a rebind too. The included binding receives checkDetail and the
 * lifecycle owner, and it runs at the end of every pass.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.custom.widget.CustomFontTextView;

public class CheckDetailBinding6 extends CheckDetailBinding5 {
   /**
    * There are six bound views; slot 1 includes check_detail_view, whose binding lands in slot 5.
    */
   @Nullable
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
   @Nullable
   public static final SparseIntArray sViewsWithIds = null;
   @NonNull
   public final ScrollView mboundView0;
   @Nullable
   public final CheckDetailBinding7 mboundView1;
   /**
    * Starts with every bit set; the constructor's invalidateAll then replaces it with 512, the
    * full-refresh bit. The other bits are 1 beneficiary LiveData, 2 identification, 16
    * endorseText, 32 checkDetail, 128 header and 256 endorsed.
    */
   public long mDirtyFlags = -1L;

   static {
      sIncludes.setIncludes(1, new String[]{"check_detail_view"}, new int[]{5}, new int[]{R.layout.check_detail_view});
   }

   public CheckDetailBinding6(@Nullable DataBindingComponent component, @NonNull View root) {
      this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
   }

   private CheckDetailBinding6(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
      // The 1 is the count of observed local fields, matching the single LiveData slot 0 used in
      // executeBindings.
      super(component, root, 1, (LinearLayout)bindings[1], (CustomFontTextView)bindings[4], (CustomFontTextView)bindings[2], (CustomFontTextView)bindings[3]);
      this.content.setTag((Object)null);
      this.endorseType.setTag((Object)null);
      this.identificationNumber.setTag((Object)null);
      this.identificationType.setTag((Object)null);
      this.mboundView0 = (ScrollView)bindings[0];
      this.mboundView0.setTag((Object)null);
      this.mboundView1 = (CheckDetailBinding7)bindings[5];
      // Registering the include routes its rebind requests through this binding.
      this.setContainedBinding(this.mboundView1);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Flags are read and cleared under the lock, so changes made during the pass set fresh bits
      // for the next one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CheckDetailViewModel5 identification = this.identification;
      String endorseText = this.endorseText;
      CheckDetail checkDetail = this.checkDetail;
      Boolean endorsed = this.endorsed;
      float paddingBottom = 0.0F;
      String beneficiaryName;
      String identificationText;
      // Mask 515 is 512, 2 and 1: a full refresh, a new view model or a new beneficiary value.
      if ((dirtyFlags & 515L) != 0L) {
         LiveData beneficiaryLiveData;
         if (identification != null) {
            beneficiaryLiveData = identification.beneficiaryMutableLiveData;
         } else {
            beneficiaryLiveData = null;
         }

         // Observes slot 0, or drops the old observer when the view model or its LiveData is null;
         // a later value change comes back through onFieldChange.
         this.updateLiveDataRegistration(0, beneficiaryLiveData);
         Beneficiary beneficiary;
         if (beneficiaryLiveData != null) {
            beneficiary = (Beneficiary)beneficiaryLiveData.getValue();
         } else {
            beneficiary = null;
         }

         EnumJsonStructure identificationType;
         String identificationNumber;
         if (beneficiary != null) {
            identificationType = beneficiary.identificationType;
            beneficiaryName = beneficiary.name;
            identificationNumber = beneficiary.identificationNumber;
         } else {
            identificationNumber = null;
            identificationType = null;
            beneficiaryName = null;
         }

         String typeMnemonic;
         if (identificationType != null) {
            typeMnemonic = identificationType.mnemonic;
         } else {
            typeMnemonic = null;
         }

         // For mnemonic "DNI" and number "123" this gives "DNI 123".
         identificationText = typeMnemonic + " " + identificationNumber;
      } else {
         identificationText = null;
         beneficiaryName = null;
      }

      // Mask 768 is the full-refresh bit plus endorsed; a null endorsed unboxes to false.
      long paddingFlags = dirtyFlags & 768L;
      if (paddingFlags != 0L) {
         boolean isEndorsed = ViewDataBinding.safeUnbox(endorsed);
         if (paddingFlags != 0L) {
            if (isEndorsed) {
               dirtyFlags |= 2048L;
            } else {
               dirtyFlags |= 1024L;
            }
         }

         Resources resources;
         int dimenId;
         if (isEndorsed) {
            resources = this.mboundView0.getResources();
            dimenId = 2131165965;
         } else {
            resources = this.mboundView0.getResources();
            dimenId = 2131165926;
         }

         // Padding comes from one of two dimension resources, chosen by endorsed.
         paddingBottom = resources.getDimension(dimenId);
      }

      // Mask 528 is full refresh plus endorseText.
      if ((dirtyFlags & 528L) != 0L) {
         TextViewBindingAdapter.setText(this.endorseType, endorseText);
      }

      if ((dirtyFlags & 515L) != 0L) {
         TextViewBindingAdapter.setText(this.identificationNumber, identificationText);
         TextViewBindingAdapter.setText(this.identificationType, beneficiaryName);
      }

      if ((dirtyFlags & 768L) != 0L) {
         ViewBindingAdapter.setPaddingBottom(this.mboundView0, paddingBottom);
      }

      // Mask 544 is full refresh plus checkDetail, so the include only receives checkDetail when
      // it changed.
      if ((dirtyFlags & 544L) != 0L) {
         this.mboundView1.setCheckDetail(checkDetail);
      }

      // Runs the include's own pending bindings on every pass, whatever this binding's bits were.
      ViewDataBinding.executeBindingsOn(this.mboundView1);
   }

   /**
    * Field id 0 means the LiveData value itself changed; setting bit 1 reruns the beneficiary
    * group.
    */
   public final boolean onBeneficiaryChange(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   /**
    * Pending if either this binding or the include still has dirty bits.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.mboundView1.hasPendingBindings();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces all bits with 512, which every mask in executeBindings includes.
         this.mDirtyFlags = 512L;
      }

      // The include is invalidated as well, so both refresh together.
      this.mboundView1.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0, the beneficiary LiveData, is observed; a true result makes the
      // framework schedule a rebind.
      if (localFieldId != 0) {
         return false;
      } else {
         return this.onBeneficiaryChange(fieldId);
      }
   }

   @Override
   public void setCheckDetail(@Nullable CheckDetail checkDetail) {
      this.checkDetail = checkDetail;
      synchronized(this) {
         this.mDirtyFlags |= 32L;
      }

      // The ids passed to notifyPropertyChanged match the variable ids accepted by setVariable.
      this.notifyPropertyChanged(8);
      super.requestRebind();
   }

   @Override
   public void setEndorseText(@Nullable String endorseText) {
      this.endorseText = endorseText;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(41);
      super.requestRebind();
   }

   @Override
   public void setIdentification(@Nullable CheckDetailViewModel5 identification) {
      this.identification = identification;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(46);
      super.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Passed on so the include's LiveData observers follow the same lifecycle.
      this.mboundView1.setLifecycleOwner(owner);
   }

   /**
    * Routes a variable id to its setter and returns false for any other id; header and endorsed
    * are stored inline, with bits 128 and 256.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled = true;
      if (46 == variableId) {
         this.setIdentification((CheckDetailViewModel5)variable);
      } else if (26 == variableId) {
         View.OnClickListener clickListener = (View.OnClickListener)variable;
      } else if (15 == variableId) {
         View.OnClickListener clickListener = (View.OnClickListener)variable;
      } else if (41 == variableId) {
         this.setEndorseText((String)variable);
      } else if (8 == variableId) {
         CheckDetail checkDetail = (CheckDetail)variable;
         this.setCheckDetail(checkDetail);
      } else if (42 == variableId) {
         View view = (View)variable;
      } else if (43 == variableId) {
         this.header = (CheckDetailViewModel)variable;
         synchronized(this) {
            this.mDirtyFlags |= 128L;
         }

         this.notifyPropertyChanged(43);
         super.requestRebind();
      } else if (1 == variableId) {
         this.endorsed = (Boolean)variable;
         synchronized(this) {
            this.mDirtyFlags |= 256L;
         }

         this.notifyPropertyChanged(1);
         super.requestRebind();
      } else {
         handled = false;
      }

      return handled;
   }
}

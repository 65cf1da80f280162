/*
 * Data-binding base class for a check detail layout. It holds the layout's view references,
 * including an included layout held as a CheckDetailBinding7, and declares three bindable
 * variables whose setters a concrete subclass implements. The constructor receives every view
 * already inflated, in a fixed parameter order, and registers the included binding as contained by
 * this one.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import com.github.clans.fab.FloatingActionMenu;
import com.github.clans.fab.Label;

public abstract class CheckDetailBinding4 extends ViewDataBinding {
	
	@NonNull
	public final Label acceptCession;
	
	@NonNull
	public final Label cancelCession;
	
	@NonNull
	public final Label cancelRefund;
	
	@NonNull
	public final Label checkAccept;
	
	@NonNull
	public final Label checkAcceptAgreement;
	
	@NonNull
	public final Label checkAcceptReturn;
	
	@NonNull
	public final Label checkCancel;
	
	@NonNull
	public final Label checkEndorse;
	
	@NonNull
	public final Label checkGuard;
	
	@NonNull
	public final Label checkRefuseAgreement;
	
	@NonNull
	public final Label checkRefuseReturn;
	
	@NonNull
	public final Label checkRepudiate;
	
	@NonNull
	public final Label checkRescue;
	
	@NonNull
	public final Label checkTodeposit;
	
	@NonNull
	public final FrameLayout contentPlaceholder;
	
	/**
	 * Holds a binding object for the included layout rather than a plain view, and the constructor
	 * registers it as a contained binding.
	 */
	@NonNull
	public final CheckDetailBinding7 detailView;
	
	@NonNull
	public final Label give;
	
	@NonNull
	public final FloatingActionMenu menuDetail;
	
	@NonNull
	public final Label refuseCession;
	
	@NonNull
	public final Label requestRefund;
	
	@NonNull
	public final Toolbar toolbar;
	
	/**
	 * Layout variables. A concrete subclass assigns them through the abstract setters below.
	 */
	@Bindable public CheckDetailViewModel viewModel;
	@Bindable public CheckDetail checkDetail;
	@Bindable public CheckDetailFragment2 refundDetail;
	
	/**
	 * The three leading parameters go straight to ViewDataBinding. The view parameters that follow
	 * are in alphabetical order of field name, and a new view must be placed to match.
	 */
	public CheckDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount,
		Label acceptCession, Label cancelCession, Label cancelRefund, Label checkAccept,
		Label checkAcceptAgreement, Label checkAcceptReturn, Label checkCancel, Label checkEndorse,
		Label checkGuard, Label checkRefuseAgreement, Label checkRefuseReturn,
		Label checkRepudiate, Label checkRescue, Label checkTodeposit, FrameLayout contentPlaceholder,
		CheckDetailBinding7 detailView, Label give, FloatingActionMenu menuDetail, Label refuseCession,
		Label requestRefund, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.acceptCession = acceptCession;
		this.cancelCession = cancelCession;
		this.cancelRefund = cancelRefund;
		this.checkAccept = checkAccept;
		this.checkAcceptAgreement = checkAcceptAgreement;
		this.checkAcceptReturn = checkAcceptReturn;
		this.checkCancel = checkCancel;
		this.checkEndorse = checkEndorse;
		this.checkGuard = checkGuard;
		this.checkRefuseAgreement = checkRefuseAgreement;
		this.checkRefuseReturn = checkRefuseReturn;
		this.checkRepudiate = checkRepudiate;
		this.checkRescue = checkRescue;
		this.checkTodeposit = checkTodeposit;
		this.contentPlaceholder = contentPlaceholder;
		this.detailView = detailView;
		// Must run after detailView is assigned, because it registers that field as a binding
		// contained in this one.
		setContainedBinding(this.detailView);
		this.give = give;
		this.menuDetail = menuDetail;
		this.refuseCession = refuseCession;
		this.requestRefund = requestRefund;
		this.toolbar = toolbar;
	}
	
	public abstract void setViewModel(@Nullable CheckDetailViewModel viewModel);
	
	public abstract void setCheckDetail(@Nullable CheckDetail checkDetail);
	
	public abstract void setRefundDetail(@Nullable CheckDetailFragment2 refundDetail);
	
}

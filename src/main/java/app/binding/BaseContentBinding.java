/*
 * Holds direct references to the fourteen views of a detail layout, plus the DetailViewModel they
 * are bound against. A subclass finds the views and passes them to the constructor, then supplies
 * the binding logic that reads the view model and updates them. This class only stores the
 * references.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ticket.satisfaction2.DetailViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class BaseContentBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final Group contentGroup;
    public final Button cancelButton;
    public final CircularProgressIndicator progressIndicator;
    public final Space spacer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView categoryText;
    public final TextView ownerText;
    public final TextView reasonText;
    public final TextView descriptionText;

    /**
     * Not assigned here. SatisfactionSurveyBinding sets it through setVariable, so it stays null
     * until then.
     */
    public DetailViewModel viewModel;

    public static final int defaultIndex = 0;

    public BaseContentBinding(
        @NonNull View view,
        MaterialButton actionButton,
        Group contentGroup,
        Button cancelButton,
        CircularProgressIndicator progressIndicator,
        Space spacer,
        TextView titleText,
        TextView subtitleText,
        TextView dateText,
        TextView detailText,
        TextView statusText,
        TextView categoryText,
        TextView ownerText,
        TextView reasonText,
        TextView descriptionText
    ) {
        // No binding component is passed, and one observed-field slot is reserved.
        // SatisfactionSurveyBinding uses that slot (index 0) to watch its UI state flow, so each
        // emission comes back to onFieldChange.
        super(null, view, 1);
        this.actionButton = actionButton;
        this.contentGroup = contentGroup;
        this.cancelButton = cancelButton;
        this.progressIndicator = progressIndicator;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.categoryText = categoryText;
        this.ownerText = ownerText;
        this.reasonText = reasonText;
        this.descriptionText = descriptionText;

    }



}

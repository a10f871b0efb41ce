/*
 * Renders one settings row per FieldItem in the shared MyApp.instance.itemsY list and picks the
 * container each row shows: a text field, a date or time picker, a dropdown, a single image, or,
 * for items marked skip, a multi-image strip. Binding also updates the items: a non-empty value or
 * a chosen photo marks an item filled. A label or photo attribute starting with "selecetbyinput()"
 * takes its hint from the option selected in another field, and shows a warning icon while that
 * field is unset. The click listeners get this adapter together with the flags computed here.
 * isBusy, resetInputs and refreshEditor expose the host editor's busy flag, the clearing of
 * dependent fields, and the host's rebuild step. The host context is expected to be a
 * ThreeDWallpaperEditActivity or a WallpaperEditActivity; with any other context isBusy returns
 * false and refreshEditor does nothing.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.syteto.videophotocollage.Activity.ThreeDWallpaperEditActivity;
import com.syteto.videophotocollage.Activity.WallpaperEditActivity;
import com.syteto.videophotocollage.MyApp;
import com.syteto.videophotocollage.R;

import java.util.ArrayList;
import java.util.Random;

import editor.text.FieldItem;

public final class TemplateSettingAdapter extends RecyclerView.Adapter {
    public Context context = null;
    /**
     * Highest adapter position that has played the entry animation; starting at -1 lets position 0
     * animate on its first bind.
     */
    public int lastAnimatedPosition;
    public Dialog dialog;
    public Dialog loadingDialog = null;
    public FieldItem selectedItem = null;

    public TemplateSettingAdapter(Context _context) {
        new Random();
        this.lastAnimatedPosition = -1;
        // Each new adapter resets the shared MyApp.instance.indexT counter to zero, so creating
        // the adapter also changes application-wide state.
        MyApp.instance.indexT = 0;
        this.context = _context;
        LayoutInflater.from(_context);
    }


    /**
     * Returns the busy flag of whichever editor activity hosts the adapter, and shows a short
     * toast when it is set, so a caller can simply return on true.
     */
    public final boolean isBusy() {
        boolean isbusy = false;

        try {
            // The instanceof checks mean a host of any other type falls through with isbusy still
            // false instead of failing on a cast; any exception is printed and likewise leaves the
            // result false.
            if (context instanceof ThreeDWallpaperEditActivity)
                isbusy = ((ThreeDWallpaperEditActivity) context).busy;
            else if (context instanceof WallpaperEditActivity)
                isbusy = ((WallpaperEditActivity) context).busy;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (isbusy) {
            Toast.makeText(context, "please wait...", Toast.LENGTH_SHORT).show();
        }
        return isbusy;
    }


    /**
     * Skipped items are left untouched. Input fields go back to "-1", the value that
     * onBindViewHolder treats as empty, and image fields lose their photoFile. In both cases
     * filled is cleared, so the done tick disappears on the next bind.
     */
    public final void resetInputs() {
        // Clears every field whose content depends on another field's selection.
        for (FieldItem field : MyApp.instance.itemsY) {
            if (field.skip) {
                continue;
            }

            if (field.isInput) {
                // The prefix test is lower-cased, but the type comparison here is exact-case,
                // unlike the lower-cased type checks in onBindViewHolder; a field whose type is
                // exactly "spinnerid" keeps its value.
                if (field.label.toLowerCase().startsWith("selecetbyinput()") && !field.type.equals("spinnerid")) {
                    field.value = "-1";
                    field.filled = false;
                }
            } else {
                // An image field counts as dependent if any one of its hint, fallback or source
                // attributes starts with the prefix.
                if (field.photoHint.toLowerCase().startsWith("selecetbyinput()") || field.photoFallback.toLowerCase().startsWith("selecetbyinput()") || field.photoSource.toLowerCase().startsWith("selecetbyinput()")) {
                    field.photoFile = "";
                    field.filled = false;

                }
            }
        }
    }

    /**
     * Asks the host editor to rebuild its output: a ThreeDWallpaperEditActivity starts an export,
     * a WallpaperEditActivity starts processing. Other hosts are ignored, and any exception is
     * printed rather than thrown.
     */
    public final void refreshEditor() {
        try {
            if (context instanceof ThreeDWallpaperEditActivity)
                ((ThreeDWallpaperEditActivity) context).startExport();

            else if (context instanceof WallpaperEditActivity)
                ((WallpaperEditActivity) context).startProcessing();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binding resets every container's visibility on each call because rows are recycled; a row
     * left over from a different field type would otherwise keep its old container showing.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        TemplateSettingViewHolder holder = (TemplateSettingViewHolder) viewHolder;
        // The row scales in from its centre only when its position is higher than any already
        // animated. Scrolling back up, or rebinding after notifyDataSetChanged, does not replay
        // the animation, because lastAnimatedPosition only ever grows.
        View itemView = holder.itemView;
        // Check if the item has been animated before
        if (position > lastAnimatedPosition) {
            // Create a ScaleAnimation
            Animation animation = new ScaleAnimation(
                    0f,
                    1f,
                    0f,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            );
            // Set animation properties
            animation.setDuration(new Random().nextInt(500 + 1)); // Generates a duration between 0 and 500 milliseconds
            // Start the animation
            itemView.startAnimation(animation);
            // Update the last animated position
            lastAnimatedPosition = position;
        }
        // The item is fetched by adapter position from the shared list; a null entry skips all
        // binding and leaves the recycled row showing whatever it showed before.
        FieldItem selectedItem = (FieldItem) MyApp.instance.itemsY.get(position);
        if (selectedItem != null) {
            // The tick reflects filled as it stands before this bind, so a field that the code
            // below first marks filled shows its tick only on the following bind; the multi-image
            // branch is the exception and sets the tick itself.
            if (selectedItem.filled)
                holder.doneIcon.setVisibility(View.VISIBLE);
            else
                holder.doneIcon.setVisibility(View.GONE);

            // Items flagged skip never show a single-field editor; they get the multi-image block
            // in the else branch further down.
            if (!selectedItem.skip) {

                if (selectedItem.isInput) { // input item
                    String hintText = selectedItem.label;
                    boolean isWarning = false;
                    boolean isAuto = false;
                    String autoValue = "";

                    // A dependent label has the form "selecetbyinput()#<field
                    // id>#<opt0>:<opt1>:..." and must split into exactly three tokens. Example:
                    // with "selecetbyinput()#size#Small:Large" and field size holding "1", the
                    // hint becomes "Large". If size holds "-1", the hint becomes "Fill the value",
                    // the warning icon shows, and autoValue carries size's label.
                    if (selectedItem.label.toLowerCase().startsWith("selecetbyinput()")) {
                        String[] tokens = selectedItem.label.split("#");
                        if (tokens.length == 3) {

                            try {

                                // Any exception from the lookup, the integer parse or the option
                                // index is caught and turned into a warning. The hint is then left
                                // as the raw label, because the assignment to hintText never runs.
                                FieldItem selected_item = FieldItem.findById(tokens[1], MyApp.instance.itemsY);
                                int selectedIndex = Integer.parseInt(selected_item.value);
                                String[] dropdown_items = tokens[2].split(":");

                                if (selectedIndex != -1) {
                                    hintText = dropdown_items[selectedIndex];
                                    isWarning = false;
                                } else {
                                    isWarning = true;
                                    hintText = "Fill the value";
                                    autoValue = selected_item.label;
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                                isWarning = true;
                            }

                            // isAuto is set even when the lookup failed, so any three-token
                            // dependent label uses the hint-and-warning display path.
                            isAuto = true;
                        }

                    }

                    // Type matching is lower-cased. Everything other than "spinner" and
                    // "spinnerid" is shown as a date picker, a time picker, or a plain text field
                    // as the fallback.
                    if (!selectedItem.type.toLowerCase().equals("spinner") && !selectedItem.type.toLowerCase().equals("spinnerid")) {
                        if (selectedItem.type.toLowerCase().equals("date")) {
                            //-- enable calendar view
                            holder.textContainer.setVisibility(View.GONE);
                            holder.calendarContainer.setVisibility(View.VISIBLE);
                            holder.spinnerContainer.setVisibility(View.GONE);
                            holder.imageContainer.setVisibility(View.GONE);
                            holder.multiImageContainer.setVisibility(View.GONE);
                            //--- show hint from itemlabel
                            if (!isAuto) {
                                holder.calendarText.setHint(selectedItem.label);
                                holder.calendarIcon.setImageResource(R.drawable.ic_input_calendar);
                            } else {
                                holder.calendarText.setHint(hintText);
                                if (isWarning)
                                    holder.calendarIcon.setImageResource(R.drawable.ic_input_warning);
                                else
                                    holder.calendarIcon.setImageResource(R.drawable.ic_input_calendar);


                            }
                            //--- check is it filled
                            String value = selectedItem.value;
                            // Both "" and "-1" count as empty. Any other value is displayed and
                            // marks the item filled; this method never sets filled back to false.
                            if (value.equals("") || value.equals("-1"))
                                holder.calendarText.setText("");
                            else {
                                holder.calendarText.setText(value);
                                selectedItem.filled = true;
                            }
                            //--- click

                            holder.calendarContainer.setOnClickListener(new DatePickerClickListener(this, isAuto, !isWarning, autoValue, selectedItem, holder));


                        } else if (selectedItem.type.toLowerCase().equals("time")) {
                            //-- enable calenderview
                            holder.textContainer.setVisibility(View.GONE);
                            holder.calendarContainer.setVisibility(View.VISIBLE);
                            holder.spinnerContainer.setVisibility(View.GONE);
                            holder.imageContainer.setVisibility(View.GONE);
                            holder.multiImageContainer.setVisibility(View.GONE);
                            //--- show hint from itemlabel
                            if (!isAuto) {
                                holder.calendarText.setHint(selectedItem.label);
                                holder.calendarIcon.setImageResource(R.drawable.ic_input_time);
                            } else {
                                holder.calendarText.setHint(hintText);
                                if (isWarning)
                                    holder.calendarIcon.setImageResource(R.drawable.ic_input_warning);
                                else
                                    holder.calendarIcon.setImageResource(R.drawable.ic_input_time);

                            }
                            //--- check is it filled
                            String value = selectedItem.value;
                            // Same emptiness rule as the date row; time values are shown as
                            // stored, without reformatting.
                            if (value.equals("") || value.equals("-1"))
                                holder.calendarText.setText("");
                            else {
                                holder.calendarText.setText(value);
                                selectedItem.filled = true;
                            }
                            //-- click

                            holder.calendarContainer.setOnClickListener(new TimePickerClickListener(this, isAuto, !isWarning, autoValue, selectedItem, holder));

                        } else {
                            //-- enable TextView
                            holder.textContainer.setVisibility(View.VISIBLE);
                            holder.calendarContainer.setVisibility(View.GONE);
                            holder.spinnerContainer.setVisibility(View.GONE);
                            holder.imageContainer.setVisibility(View.GONE);
                            holder.multiImageContainer.setVisibility(View.GONE);
                            //--- show hint from itemlabel
                            if (!isAuto) {
                                holder.inputLabel.setHint(selectedItem.label);
                                holder.textIcon.setImageResource(R.drawable.ic_input_text);
                            } else {
                                holder.inputLabel.setHint(hintText);
                                if (isWarning)
                                    holder.textIcon.setImageResource(R.drawable.ic_input_warning);
                                else
                                    holder.textIcon.setImageResource(R.drawable.ic_input_text);

                            }

                            // The options string is written first, so it stays as the row's text
                            // until a real value is stored and replaces it below.
                            holder.inputLabel.setText(selectedItem.options);
                            //--- check is it filled
                            String value = selectedItem.value;
                            if (!value.equals("") && !value.equals("-1")) {
                                holder.inputLabel.setText(value);
                                selectedItem.filled = true;
                            }


                            // The listener gets !isWarning, so it knows whether the field this one
                            // depends on has a selection, plus autoValue naming that field when it
                            // does not.
                            holder.textContainer.setOnClickListener(new InputDialogClickListener(this, isAuto, !isWarning, autoValue, selectedItem));

                        }
                    } else {
                        //-- enable spinner

                        holder.textContainer.setVisibility(View.GONE);
                        holder.calendarContainer.setVisibility(View.GONE);
                        holder.spinnerContainer.setVisibility(View.VISIBLE);
                        holder.imageContainer.setVisibility(View.GONE);
                        holder.multiImageContainer.setVisibility(View.GONE);
                        //--- show hint from itemlabel
                        if (!isAuto) {
                            holder.spinnerText.setHint(selectedItem.label);
                            holder.spinnerArrowIcon.setImageResource(R.drawable.ic_input_downarrow);
                        } else {
                            holder.spinnerText.setHint(hintText);
                            if (isWarning)
                                holder.spinnerArrowIcon.setImageResource(R.drawable.ic_input_warning);
                            else
                                holder.spinnerArrowIcon.setImageResource(R.drawable.ic_input_downarrow);

                        }


                        //--- check is it filled
                        String value = selectedItem.value;
                        // Empty values clear the text explicitly, because a recycled row could
                        // otherwise still display another field's choice.
                        if (value.equals("") || value.equals("-1")) {
                            holder.spinnerText.setText("");
                        } else {
                            try {
                                if (selectedItem.type.toLowerCase().equals("spinner")) {
                                    holder.spinnerText.setText(value);
                                    selectedItem.filled = true;
                                } else if (selectedItem.type.toLowerCase().equals("spinnerid")) {
                                    // A spinnerid value is an index into the colon-separated
                                    // options. With options "Red:Green:Blue" and value "2" the row
                                    // shows "Blue". A non-numeric or out-of-range index is caught,
                                    // and the item is not marked filled.
                                    String[] options = selectedItem.options.split(":");
                                    int index = Integer.parseInt(value);
                                    holder.spinnerText.setText(options[index]);
                                    selectedItem.filled = true;
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        // As with the other input types, the dependency state computed above is
                        // handed to the listener along with the item.
                        holder.spinnerContainer.setOnClickListener(new SpinnerClickListener(this, isAuto, !isWarning, autoValue, selectedItem));
                    }
                } else { // image item

                    if (!selectedItem.isInput) {
                        //-- enable image view

                        holder.textContainer.setVisibility(View.GONE);
                        holder.calendarContainer.setVisibility(View.GONE);
                        holder.spinnerContainer.setVisibility(View.GONE);
                        holder.imageContainer.setVisibility(View.VISIBLE);
                        holder.multiImageContainer.setVisibility(View.GONE);

                        //--- show hint from itemlabel
                        String hintText = selectedItem.photoHint;
                        boolean isWarning = false;
                        boolean isAuto = false;
                        String autoValue = "";

                        // The photo hint follows the same three-token format as dependent labels,
                        // resolving to an option name or to "Select Photo" with a warning when the
                        // referenced field is unset.
                        if (selectedItem.photoHint.toLowerCase().startsWith("selecetbyinput()")) {
                            //getting field key
                            String[] tokens = selectedItem.photoHint.split("#");
                            if (tokens.length == 3) {

                                try {

                                    FieldItem selected_item = FieldItem.findById(tokens[1], MyApp.instance.itemsY);
                                    int selectedIndex = Integer.parseInt(selected_item.value);
                                    String[] dropdown_items = tokens[2].split(":");

                                    if (selectedIndex != -1) {
                                        hintText = dropdown_items[selectedIndex];
                                        isWarning = false;
                                    } else {
                                        isWarning = true;
                                        hintText = "Select Photo";
                                        autoValue = selected_item.label;
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    isWarning = true;
                                }

                                isAuto = true;
                            }
                        }

                        // The photo source and fallback checks affect only the warning state and
                        // autoValue, not the hint text.
                        if (selectedItem.photoSource.toLowerCase().startsWith("selecetbyinput()")) {
                            //getting field key
                            String[] tokens = selectedItem.photoSource.split("#");
                            if (tokens.length == 3) {
                                try {
                                    FieldItem selected_item = FieldItem.findById(tokens[1], MyApp.instance.itemsY);
                                    int selectedIndex = Integer.parseInt(selected_item.value);

                                    if (selectedIndex != -1) {

                                        isWarning = false;
                                    } else {
                                        isWarning = true;
                                        autoValue = selected_item.label;
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    isWarning = true;
                                }

                                isAuto = true;
                            }
                        }


                        // The three checks run in order, and each can overwrite isWarning, so the
                        // last attribute that matches decides it. For example, a resolved hint
                        // followed by a source whose field holds "-1" ends as a warning, but a
                        // fallback that then resolves sets it back to no warning.
                        if (selectedItem.photoFallback.toLowerCase().startsWith("selecetbyinput()")) {
                            //getting field key
                            String[] tokens = selectedItem.photoFallback.split("#");
                            if (tokens.length == 3) {
                                try {
                                    FieldItem selected_item = FieldItem.findById(tokens[1], MyApp.instance.itemsY);
                                    int selectedIndex = Integer.parseInt(selected_item.value);

                                    if (selectedIndex != -1) {

                                        isWarning = false;
                                    } else {
                                        isWarning = true;
                                        autoValue = selected_item.label;
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    isWarning = true;
                                }

                                isAuto = true;
                            }
                        }

                        // Without any dependency the raw photoHint is the hint and the gallery
                        // icon shows; with one, the resolved hint and the warning or gallery icon
                        // are used.
                        if (!isAuto) {
                            holder.imageText.setHint(selectedItem.photoHint);
                            holder.imageIcon.setImageResource(R.drawable.ic_input_gallery);
                        } else {
                            holder.imageText.setHint(hintText);
                            if (isWarning) {
                                holder.imageIcon.setImageResource(R.drawable.ic_input_warning);
                            } else {
                                holder.imageIcon.setImageResource(R.drawable.ic_input_gallery);
                            }
                        }


                        // photo type label
                        if (selectedItem.editable) {

                            if (selectedItem.photoType.toLowerCase().equals("fullbody")) {
                                holder.imageText.setText("Select Fullbody Photo");
                            } else {
                                holder.imageText.setText("Select Face Photo");
                            }
                        }

                        // a sample image is shown unless a dependent selection is still missing
                        boolean showImage = !(isAuto && isWarning);

                        // The preview source is chosen in order: an explicit photoUrl first, then
                        // photoIndex, otherwise the plain icon. Nothing is previewed while a
                        // dependency is still unresolved.
                        String photoUrl = selectedItem.photoUrl;
                        if (photoUrl != null && !photoUrl.equals("") && showImage) {

                            holder.imageIcon.setVisibility(View.GONE);
                            holder.imageIconFrame.setVisibility(View.VISIBLE);

                            try {
                                RequestOptions options = new RequestOptions().override(100, 100);
                                Glide.with(context).asBitmap().apply(options).load(selectedItem.photoUrl).into(holder.sampleImage);
                            } catch (Exception ex) {
                                holder.imageIcon.setVisibility(View.VISIBLE);
                                holder.imageIconFrame.setVisibility(View.GONE);
                                ex.printStackTrace();
                            }
                        } else if (!selectedItem.photoIndex.equals("") && showImage) {

                            holder.imageIcon.setVisibility(View.GONE);
                            holder.imageIconFrame.setVisibility(View.VISIBLE);

                            try {

                                // photoIndex is 1-based into MyApp.instance.listenersA, and the
                                // resolved path is cached into photoUrl so later binds take the
                                // first branch. Example: "2" with three entries loads the entry at
                                // list index 1. "0" makes get(-1) throw, and the catch falls back
                                // to the icon.
                                int selectedIndex = Integer.parseInt(selectedItem.photoIndex);

                                if (MyApp.instance.listenersA.size() >= selectedIndex)
                                {
                                    selectedItem.photoUrl = MyApp.instance.listenersA.get(selectedIndex - 1).path;
                                    RequestOptions options = new RequestOptions().override(100, 100);
                                    Glide.with(context).asBitmap().apply(options).load(selectedItem.photoUrl).into(holder.sampleImage);
                                } else {
                                    holder.imageIcon.setVisibility(View.VISIBLE);
                                    holder.imageIconFrame.setVisibility(View.GONE);
                                }

                            } catch (Exception ex) {
                                holder.imageIcon.setVisibility(View.VISIBLE);
                                holder.imageIconFrame.setVisibility(View.GONE);
                                ex.printStackTrace();
                            }
                        } else {
                            holder.imageIcon.setVisibility(View.VISIBLE);
                            holder.imageIconFrame.setVisibility(View.GONE);
                        }


                        // A chosen photo file overrides whatever preview was set above, even when
                        // a dependency is unresolved, and marks the item filled.
                        if (!selectedItem.photoFile.equals("")) {
                            // --- show selectedimage
                            holder.imageIcon.setVisibility(View.GONE);
                            holder.imageIconFrame.setVisibility(View.VISIBLE);

                            try {
                                String fileValue = selectedItem.photoFile;

                                // The stored photoFile is relative: the full path is
                                // MyApp.instance.labelW followed by photoFile, decoded on the
                                // calling thread straight into the preview view.
                                String fileName = MyApp.instance.labelW + fileValue;

                                if (!fileName.equals("")) {
                                    holder.sampleImage.setImageBitmap(BitmapFactory.decodeFile(fileName));
                                }

                                selectedItem.filled = true;

                            } catch (Exception ex) {
                                holder.imageIcon.setVisibility(View.VISIBLE);
                                holder.imageIconFrame.setVisibility(View.GONE);
                                ex.printStackTrace();
                            }


                        }


                        // The text-value view inside the row is always hidden for image items.
                        holder.textInputValue.setVisibility(View.GONE);
                        // Unlike the input listeners, this one also receives the row position
                        // alongside the dependency flags and the item.
                        holder.imageContainer.setOnClickListener(new SegmentationClickListener(this, isAuto, !isWarning, autoValue, position, selectedItem));


                    }

                }
            } else {
                // Skipped items show only the multi-image block, whose state comes from
                // MyApp.instance.listenersA and MyApp.instance.flagV rather than from the item's
                // own fields.
                holder.textContainer.setVisibility(View.GONE);
                holder.calendarContainer.setVisibility(View.GONE);
                holder.spinnerContainer.setVisibility(View.GONE);
                holder.imageContainer.setVisibility(View.GONE);
                holder.multiImageContainer.setVisibility(View.VISIBLE);
                holder.processingBar.setVisibility(View.GONE);

                if (MyApp.instance.listenersA.size() > 0) {
                    // While flagV is set, the row shows the progress bar with the empty-selection
                    // captions and hides the image strip.
                    if (MyApp.instance.flagV) {
                        holder.multiImageIconContainer.setVisibility(View.GONE);
                        holder.processingBar.setVisibility(View.VISIBLE);
                        holder.multiImageList.setVisibility(View.GONE);
                        //--- show hint from itemlabel
                        holder.multiImageTitle.setText("SELECT IMAGES");
                        holder.multiImageLabel.setText("Photo");

                    } else {
                        // The tick is set here directly, since the filled check at the top of this
                        // method ran before this assignment.
                        selectedItem.filled = true;
                        holder.doneIcon.setVisibility(View.VISIBLE);

                        holder.multiImageIconContainer.setVisibility(View.VISIBLE);
                        holder.processingBar.setVisibility(View.GONE);
                        holder.multiImageList.setVisibility(View.VISIBLE);
                        //--- show hint from itemlabel
                        holder.multiImageTitle.setText("Change Photo");
                        holder.multiImageLabel.setText("Tap to replace");

                        // The strip is a single horizontal row, and a new MultiImageAdapter over
                        // MyApp.instance.itemsZ is built on every bind of this row.
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1,
                                StaggeredGridLayoutManager.HORIZONTAL);
                        holder.multiImageList.setLayoutManager(layoutManager);
                        MultiImageAdapter adapter = new MultiImageAdapter(context, MyApp.instance.itemsZ);
                        holder.multiImageList.setAdapter(adapter);
                    }
                } else {
                    holder.processingBar.setVisibility(View.GONE);
                    holder.multiImageIconContainer.setVisibility(View.VISIBLE);
                    holder.multiImageList.setVisibility(View.GONE);
                    //--- show hint from itemlabel
                    holder.multiImageTitle.setText("SELECT IMAGES");
                    holder.multiImageLabel.setText("Photo");

                }

                // The add action is attached in every multi-image state, including while the
                // progress bar is showing.
                holder.multiImageIconContainer.setOnClickListener(new AddItemClickListener(this));

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateSettingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_templatesetting, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null shared list yields zero rows, so the adapter can be attached before the fields
        // are loaded.
        ArrayList<FieldItem> arrayList = MyApp.instance.itemsY;
        if (arrayList != null)
            return arrayList.size();
        return 0;
    }

        /**
         * Each row inflates all five containers at once, and binding toggles their visibility, so
         * every row type shares one layout and one view type.
         */
        public final class TemplateSettingViewHolder extends RecyclerView.ViewHolder {
        public ImageView calendarIcon;
        public TextView calendarText;
        public LinearLayout calendarContainer;
        public ImageView doneIcon;
        public TextView inputLabel;
        public LinearLayout textContainer;
        public TextView textInputValue;
        public ImageView textIcon;

        public ImageView spinnerArrowIcon;
        public TextView spinnerText;
        public LinearLayout spinnerContainer;

        public ImageView imageIcon;
        public FrameLayout imageIconFrame;
        public ImageView sampleImage;
        public TextView imageText;
        public LinearLayout imageContainer;

        public TextView multiImageLabel;
        public LinearLayout multiImageIconContainer;
        public RecyclerView multiImageList;
        public LinearLayout multiImageContainer;
        public TextView multiImageTitle;
        public ProgressBar processingBar;

        public TemplateSettingViewHolder( View view) {
                super(view);
                TextView item_header = (TextView) view.findViewById(R.id.item_header);
                this.textContainer = (LinearLayout) view.findViewById(R.id.ll_text);
                this.calendarContainer = (LinearLayout) view.findViewById(R.id.ll_calNtime);
                this.spinnerContainer = (LinearLayout) view.findViewById(R.id.ll_spinner);
                this.imageContainer = (LinearLayout) view.findViewById(R.id.ll_image);
                this.multiImageContainer = (LinearLayout) view.findViewById(R.id.ll_multi_image);
                this.doneIcon = (ImageView) view.findViewById(R.id.img_done);


                this.inputLabel = (TextView) view.findViewById(R.id.txt_input_lable);
                this.textIcon = (ImageView) view.findViewById(R.id.img_ic_text);

                this.calendarText = (TextView) view.findViewById(R.id.txt_input_calNtime);
                this.calendarIcon = (ImageView) view.findViewById(R.id.img_ic_calNtime);

                this.spinnerArrowIcon = (ImageView) view.findViewById(R.id.img_ic_downarrow);
                this.spinnerText = (TextView) view.findViewById(R.id.txt_input_spinner);

                this.imageText = (TextView) view.findViewById(R.id.txt_input_image);
                this.textInputValue = (TextView) view.findViewById(R.id.txt_input_text);
                this.imageIcon = (ImageView) view.findViewById(R.id.img_ic_image);
                this.imageIconFrame = (FrameLayout) view.findViewById(R.id.fl_image_icon);
                this.sampleImage = (ImageView) view.findViewById(R.id.img_sample_image);

                this.multiImageLabel = (TextView) view.findViewById(R.id.txt_input_multi_image);
                this.multiImageIconContainer = (LinearLayout) view.findViewById(R.id.img_ic_multi_image);
                this.multiImageList = (RecyclerView) view.findViewById(R.id.rv_multi_pics);
                this.multiImageTitle = (TextView) view.findViewById(R.id.txt_multi_image_title);
                this.processingBar = (ProgressBar) view.findViewById(R.id.processing);
            }
        }
}

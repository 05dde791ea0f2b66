/*
 * Builds a bottom action sheet entirely in code. create makes a Dialog whose content is a vertical
 * LinearLayout, anchors it to the bottom and gives it the full display width. Rows come from
 * setItemList or from direct addButtomText calls. On first display, show adds the list rows and a
 * cancel button. Row clicks pass their position to OnButtomListDialogListener without dismissing;
 * cancel calls its own listener and then dismisses.
 */
package com.jalleto.dianbo.module.common.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import androidx.core.content.ContextCompat;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;

import java.util.List;

public class ButtomListDialog {
	
	/**
	 * Must be an Activity, because create casts it to read the display size.
	 */
	private Context context;
	private Dialog dialog;
	private LinearLayout contentView;
	/**
	 * Read only when show builds the rows, so it must be set before the first show.
	 */
	private List<String> dataList;
	private OnButtomListDialogListener buttomListDialogListener;
    private OnButtomListDialogCancelListener onButtomListDialogCancelListener;
    /**
     * setCancelText is private, so code outside this class cannot change the label.
     */
    private String cancelText = "关闭";
	
	public interface OnButtomListDialogListener {
		void onItemClick(int position);
	}

	public ButtomListDialog(Context context) {
		
		this.context = context;
	}

    public void setOnButtomListDialogCancelListener(OnButtomListDialogCancelListener onButtomListDialogCancelListener) {
        this.onButtomListDialogCancelListener = onButtomListDialogCancelListener;
    }

    public ButtomListDialog create() {
		// Each create call replaces the dialog and the content view, dropping rows added before
		// it.
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		
		contentView = new LinearLayout(context);
        contentView.setBackgroundResource(R.drawable.dialog_buttom_top_bg);
        contentView.setOrientation(LinearLayout.VERTICAL);
		LayoutParams contentParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(contentParam);
		
		dialog.setContentView(contentView);
		 
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(android.view.Gravity.BOTTOM);

		Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
		// Full display width in pixels, so the sheet spans the screen at the bottom.
		p.width = d.getWidth(); // 宽度设置为屏幕宽度
		
		dialogWindow.setAttributes(p); // 设置生效
		return this;
	}

	public void setButtomListDialogListener(OnButtomListDialogListener buttomListDialogListener) {
		this.buttomListDialogListener = buttomListDialogListener;
	}

	private RoundButton createTextView() {
		RoundButton textView = new RoundButton(context);
		android.view.ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.common_50_dp));
		textView.setLayoutParams(params);
		// The dimension is already in pixels, so the unit is PX to avoid scaling it a second time.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.text_size_16));
		textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        textView.setBackgroundColor(context.getResources().getColor(R.color.white));
		return textView;
	}

	public void addButtomText(String text, boolean showDivider, final int position) {
		RoundButton textView = createTextView();
		textView.setText(text);
		// The divider drawable replaces the white background rather than adding a separate view.
		if (showDivider) {
			textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.common_bottom_line));
		}
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Clicking a row does not dismiss; the listener has to call dismiss itself.
				if(buttomListDialogListener != null) {
					buttomListDialogListener.onItemClick(position);
				}
			}
		});
		contentView.addView(textView);
	}

    public void addButtomText(String text, boolean showDivider, final int position , int color) {
        RoundButton textView = createTextView();
        textView.setText(text);
        // The position also picks the background: row 0 gets the same drawable as the content
        // view's background, and the others get the goods background colour.
        if (position == 0) {
            textView.setBackgroundResource(R.drawable.dialog_buttom_top_bg);
        }else {
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.goods_bg_color));
        }
        textView.setTextColor(color);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(buttomListDialogListener != null) {
                    buttomListDialogListener.onItemClick(position);
                }
            }
        });
        contentView.addView(textView);
        // Unlike the other overload, the divider here is a separate view, one common_0_5_dp high,
        // added after the row.
        if (showDivider) {
            View line = new View(context);
            line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT , context.getResources().getDimensionPixelSize(R.dimen.common_0_5_dp)));
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.white_transparent10));
            contentView.addView(line);
        }
    }

	public void setItemList(List<String> dataList) {
		this.dataList = dataList;
	}
	
	/**
	 * Unchecked cast, so a mismatched type fails with ClassCastException where the result is
	 * assigned.
	 */
	public <T> T find(int id) {
		return (T) dialog.findViewById(id);
	}
	
	/**
	 * Rows are built only on the first show after create; later calls reuse the rows and the
	 * cancel button already in the content view.
	 */
	private void initDataListView() {
		if (dataList != null) {
			for (int i = 0; i < dataList.size(); i++) {
				String text = dataList.get(i);
				// The last row has no divider: three items give dividers on rows 0 and 1 only.
				if (i == dataList.size() - 1) {
					addButtomText(text, false, i);
				} else {
					addButtomText(text, true, i);
				}
			}
		}
		// Cancel is added even when dataList is null, so the content view is never empty after the
		// first show.
		createCancel();
	}

	public void show() {
		
		// create must run before show, or contentView and dialog are still null.
		// The cancel button is always added, so an empty content view has no rows yet.
		if (contentView.getChildCount() == 0) {
			initDataListView();
		}
		dialog.show();
	}

    private void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    private void createCancel() {
		RoundButton textView = createTextView();
		LayoutParams params = (LayoutParams)textView.getLayoutParams();
		textView.setText(cancelText);
		textView.setBackgroundColor(ContextCompat.getColor(context, R.color.goods_bg_color));
		textView.setTextColor(ContextCompat.getColor(context, R.color.white));
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                if(onButtomListDialogCancelListener != null) {
                    onButtomListDialogCancelListener.onClick();
                }
				// The cancel listener runs before the dialog closes.
				dismiss();
			}
		});
		contentView.addView(textView);
	}

	public void dismiss() {
		dialog.dismiss();
	}

    public boolean isShowing(){
        return dialog.isShowing();
    }

    public interface OnButtomListDialogCancelListener {
        void onClick();
    }

}

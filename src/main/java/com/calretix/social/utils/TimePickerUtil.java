/*
 * Builds and shows bottom wheel pickers from the Android-PickerView library. There are three: a
 * year-month-day picker limited to dates at least 18 years back, a single-column list picker, and
 * a two-level picker whose rows come from a JSON raw resource parsed into OccLabel trees. Each
 * picker reports its choice as a string, or a Date plus its formatted string, through a small
 * callback interface. The two list pickers keep their built view in the shared static pvOptions so
 * their custom finish button can dismiss it. Wheel positions live in one-element arrays because
 * the anonymous listeners can only capture effectively final locals.
 */
package com.calretix.social.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calretix.social.R;
import com.calretix.social.entity.OccLabel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TimePickerUtil {

    /**
     * Holds the most recently built options picker. showSelect and showSelectOcc overwrite it, and
     * the finish handlers read it only when clicked, so a click dismisses whichever picker was
     * built last.
     */
    public static OptionsPickerView pvOptions;

    /**
     * Callback for showDate; result is the chosen date formatted by getTimeYear as yyyy-MM-dd.
     */
    public interface TimeListener {

        void onTimeSelect(Date date, View v, String result);

    }

    /**
     * Opens a date-only picker that starts on today's month and day in 1995. The latest pickable
     * date is today shifted back 18 years, so for day D of month M in year Y it is D/M of Y-18.
     */
    public static void showDate(Context context, TimeListener listener) {
        Calendar selectedDate = Calendar.getInstance();
        // TimeUtil.getMonth is 1-based while Calendar months are 0-based, hence the -1; set leaves
        // the time-of-day fields from getInstance unchanged.
        selectedDate.set(1995, TimeUtil.getMonth(System.currentTimeMillis()) - 1,
                TimeUtil.getDay(System.currentTimeMillis()));
        Calendar startDate = Calendar.getInstance();
        // The earliest pickable date is 1 Jan 1900 (month index 0).
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Only the year is shifted, so on 29 February the lenient Calendar turns a non-leap target
        // year into 1 March.
        endDate.set(TimeUtil.getYear(System.currentTimeMillis()) - 18,
                TimeUtil.getMonth(System.currentTimeMillis()) - 1,
                TimeUtil.getDay(System.currentTimeMillis()));
        // The boolean array passed to setType shows the year, month and day wheels only, and
        // setRangDate limits scrolling to startDate through endDate.
        TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Adds the yyyy-MM-dd string to the library's Date and View before passing them
                // on.
                listener.onTimeSelect(date, v, getTimeYear(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("")
                .setSubmitText("")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333333))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_333333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_333333))
                .setTitleBgColor(-1)
                .setBgColor(-1)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(7)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_333333))//设置选中项的颜色
                .setTextColorOut(ContextCompat.getColor(context, R.color.color_666666))//设置没有被选中项的颜色
                .build();
        // No reference to this picker is kept, so nothing here can dismiss it later.
        timePickerView.show();
    }

    /**
     * Uses the default locale and time zone; a new SimpleDateFormat is built per call because the
     * class is not thread-safe.
     */
    public static String getTimeYear(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }


    /**
     * Shared by both list pickers; values is the text of the chosen row.
     */
    public interface SelectListener {
        void onSelect(String values);
    }

    /**
     * Single-column picker over dataList. selected is the initial row index. The choice is
     * delivered either by the builder's submit callback or by the custom layout's finish button,
     * which reports the last scrolled row.
     */
    public static void showSelect(Context context, String title, ArrayList<String> dataList, int selected, SelectListener listener) {
        // Starts at selected so pressing finish without scrolling reports the initial row;
        // selected must be a valid index into dataList or the get in the click handler throws.
        int[] position = {selected};
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (listener != null) {
                    // With a single column, options1 indexes dataList directly and the other two
                    // positions are unused.
                    listener.onSelect(dataList.get(options1));
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // Tracks the row under the wheel centre; it starts at selected.
                        position[0] = options1;
                    }
                })
                .setLayoutRes(R.layout.select_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tv_title);//标题
                        tvTitle.setText(title);
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);//完成按钮
                        // Only the finish button confirms the current row.
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dismiss sits inside the null check, so with no listener a
                                // click on finish neither reports nor closes the picker.
                                if (listener != null) {
                                    listener.onSelect(dataList.get(position[0]));
                                    // Reads the static field at click time rather than a local
                                    // reference.
                                    pvOptions.dismiss();
                                }
                            }
                        });
                    }
                })
                .setSelectOptions(selected)
                .setTitleText(title)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(7)
                .setContentTextSize(16)
                .setTitleSize(16)
                .setOutSideCancelable(true)
                .setTitleBgColor(-1)
                .setBgColor(-1)
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333333))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_333333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_333333))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_333333))//设置选中项的颜色
                .setTextColorOut(ContextCompat.getColor(context, R.color.color_666666))//设置没有被选中项的颜色
                .build();
        // Data is supplied after build; this single-list overload fills only the first wheel.
        pvOptions.setPicker(dataList);
        pvOptions.show();
    }

    /**
     * The first wheel lists parent labels and the second lists the children of the current parent;
     * only the child label is reported.
     */
    public static void showSelectOcc(Context context, String title, SelectListener listener) {
        // getOccJson returns null when the resource cannot be read or parsed, and toString on the
        // next line then throws.
        JSONArray jsonArray = getOccJson(context);
        Gson gson = new Gson();
        // Goes through the org.json string so Gson can map it to OccLabel objects; the anonymous
        // TypeToken subclass keeps the generic list type at runtime.
        List<OccLabel> occLabelList = gson.fromJson(jsonArray.toString(), new TypeToken<List<OccLabel>>() {
        }.getType());
        ArrayList<String> options1Items = new ArrayList<>();
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        // Builds parallel lists: options1Items.get(i) is parent i's label and options2Items.get(i)
        // holds its children's labels, the shape the linked setPicker expects. Each parent's
        // getChildren() must be non-null for the inner loop.
        for (OccLabel occLabel : occLabelList) {
            options1Items.add(occLabel.getLabel());
            ArrayList<String> child = new ArrayList<>();
            for (OccLabel labelChild : occLabel.getChildren()) {
                child.add(labelChild.getLabel());
            }
            options2Items.add(child);
        }
        // Both wheels start at row 0, matching the picker's default position.
        int[] position1 = {0};
        int[] position2 = {0};
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (listener != null) {
                    // For example, options1 = 2 and options2 = 0 yields the first child label of
                    // the third parent.
                    listener.onSelect(options2Items.get(options1).get(options2));
                }
            }
        })
                .setTitleText(title)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(7)
                .setContentTextSize(16)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        position1[0] = options1;
                        position2[0] = options2;
                    }
                })
                .setLayoutRes(R.layout.select_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tv_title);//标题
                        tvTitle.setText(title);
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);//完成按钮
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    // A parent with no children has an empty child list, so get on
                                    // it throws if that parent is centred when finish is pressed.
                                    listener.onSelect(options2Items.get(position1[0]).get(position2[0]));
                                    pvOptions.dismiss();
                                }
                            }
                        });
                    }
                })
                .setTitleSize(16)
                .setOutSideCancelable(true)
                .setTitleBgColor(-1)
                .setBgColor(-1)
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333333))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_333333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_333333))
                .setTextColorCenter(ContextCompat.getColor(context, R.color.color_333333))//设置选中项的颜色
                .setTextColorOut(ContextCompat.getColor(context, R.color.color_666666))//设置没有被选中项的颜色
                .build();
        // This linked overload refills the second wheel whenever the first wheel changes.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Reads the whole raw resource into memory in 512-byte chunks, then parses it as a JSON array.
     * On IOException or JSONException it prints the stack trace and returns null.
     */
    private static JSONArray getOccJson(Context context) {
        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.occ);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, length);
            }
            baos.close();
            inputStream.close();
            // toString() decodes with the platform default charset, which is UTF-8 on Android.
            String jsonString = baos.toString();
            return new JSONArray(jsonString);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}

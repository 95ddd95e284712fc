/*
 * Builds a province and city picker on BaseDialog.Builder from a fixed table, shown at the bottom
 * of the screen. Tapping a province refills the city adapter through showCity, which records the
 * row in mProvince; tapping a city reads its name and code from that row by position, dismisses,
 * and reports with empty area fields. The close button dismisses without calling the listener.
 */
package com.calretix.social.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calretix.social.R;

/**
 *  省市选择框：左边省份，右边城市，点城市即选中并关闭。
 *  地区用内置的小表（名称 + 行政区划代码），只到市一级，所以区县总是空串。
 */
public final class AddressDialog {

    /** 每行：省名, 省代码, 然后成对的 市名, 市代码 */
    private static final String[][] REGIONS = {
            {"北京市", "110000", "北京市", "110100"},
            {"天津市", "120000", "天津市", "120100"},
            {"上海市", "310000", "上海市", "310100"},
            {"重庆市", "500000", "重庆市", "500100"},
            {"广东省", "440000", "广州市", "440100", "深圳市", "440300", "珠海市", "440400", "佛山市", "440600", "东莞市", "441900"},
            {"浙江省", "330000", "杭州市", "330100", "宁波市", "330200", "温州市", "330300"},
            {"江苏省", "320000", "南京市", "320100", "无锡市", "320200", "苏州市", "320500"},
            {"山东省", "370000", "济南市", "370100", "青岛市", "370200"},
            {"福建省", "350000", "福州市", "350100", "厦门市", "350200"},
            {"四川省", "510000", "成都市", "510100", "绵阳市", "510700"},
            {"湖北省", "420000", "武汉市", "420100"},
            {"湖南省", "430000", "长沙市", "430100"},
            {"河南省", "410000", "郑州市", "410100"},
            {"陕西省", "610000", "西安市", "610100"},
    };

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;
        private final TextView mTitleView;
        private final ArrayAdapter<String> mCityAdapter;
        /**
         * Row in REGIONS whose cities the city list shows; the city click depends on this matching
         * the adapter.
         */
        private int mProvince;

        public Builder(Context context) {
            super(context);
            // Must come before the findViewById calls below, since the builder looks views up in
            // this content view.
            setContentView(R.layout.dialog_address);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(ANIM_BOTTOM);

            mTitleView = findViewById(R.id.tv_address_title);
            ListView provinceView = findViewById(R.id.lv_province);
            ListView cityView = findViewById(R.id.lv_city);

            String[] provinces = new String[REGIONS.length];
            for (int i = 0; i < REGIONS.length; i++) {
                // Column 0 of each row is the province name, so list position equals row index.
                provinces[i] = REGIONS[i][0];
            }
            provinceView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, provinces));
            mCityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
            cityView.setAdapter(mCityAdapter);
            // The first province's cities show before any tap, and mProvince starts at row 0 to
            // match.
            showCity(0);

            provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showCity(position);
                }
            });
            cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String[] region = REGIONS[mProvince];
                    // Dismissing first keeps the listener's contract that the dialog is already
                    // closed.
                    dismiss();
                    if (mListener != null) {
                        // City n's name sits at index 2 + 2n and its code at 3 + 2n: in the 广东省
                        // row, position 1 gives 深圳市 at index 4 and 440300 at index 5.
                        mListener.onSelected(getDialog(), region[0], region[2 + position * 2], "",
                                region[1], region[3 + position * 2], "");
                    }
                }
            });
            findViewById(R.id.tv_address_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        private void showCity(int province) {
            mProvince = province;
            mCityAdapter.clear();
            // Starting at 2 and stepping by 2 skips the province columns and every code, leaving
            // only city names; clear and add refresh the list themselves.
            for (int i = 2; i < REGIONS[province].length; i += 2) {
                mCityAdapter.add(REGIONS[province][i]);
            }
        }

        /**
         * 不选区县。内置地区表只到市一级，所以区县本来就不会出现。
         */
        public Builder setIgnoreArea() {
            // Returns this unchanged so it can stay in a builder chain.
            return this;
        }

        public Builder setTitle(String title) {
            // Writes straight to the inflated view, so it works before or after the dialog is
            // shown.
            mTitleView.setText(title);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        /**
         * 选择完成后回调，弹框已关闭
         */
        void onSelected(BaseDialog dialog, String province, String city, String area, String provinceCode, String cityCode, String areaCode);
    }
}

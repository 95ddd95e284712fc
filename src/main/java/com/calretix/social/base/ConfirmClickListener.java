package com.calretix.social.base;

/**
 * 描述：确定按钮点击监听
 */

public interface ConfirmClickListener {

    /**
     * 选择规格后回调
     *
     * @param ruleId 需要ksu_id
     */
    void onConfirmClick(String ruleId,int bugCount);

    /**
     * 立即购买回调
     * @param ksuId
     * @param buyNumber
     */
    void onBuyNowClick(String ksuId,int buyNumber);

    /**
     * 修改规格后更新单价图
     *
     * @param price
     * @param cartPrice
     * @param vipPrice
     */
    void refreshPrice(String price, String cartPrice, String vipPrice);

    /**
     * 修改规格后更新底部参数
     *
     * @param price
     * @param buyCount
     */
    void refreshBottomBar(int buyCount, int price);

    /**
     * 修改规格中回调（回调点击事件）
     *
     * @param ruleId
     */
    void refreshDefaultSku(String ruleId);
}

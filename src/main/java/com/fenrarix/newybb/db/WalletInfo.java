/*
 * Carries wallet data as strings with getters and setters: a summary part with status, balances,
 * earnings and fee settings, and a detail part describing single records. The same class serves
 * both, since merchant_mny_record nests a list of WalletInfo objects, so one instance can hold a
 * summary and its entries. No method computes, parses or validates anything; each getter returns
 * its field and each setter overwrites it.
 */
package com.fenrarix.newybb.db;

import java.util.List;

/**
 * Any instance carries both field groups at once, so an object used for one group still returns
 * the defaults of the other.
 */
public class WalletInfo {
    /**
     * 钱包信息获取
     */
    private String status_code = "";
    private String status_desc = "";
    /**
     * Amounts and profits are kept as text; nothing here turns them into numbers, so callers doing
     * arithmetic must parse them and cope with empty or non-numeric values.
     */
    private String m_avilable = "";                              // 可用
    private String m_t0 = "";                                    // T0可提现
    private String m_freeze = "";                                // 冻结
    private String m_freeze_wait = "";                           // 待解冻
    private String m_jcb = "";                                   // 金储宝
    private String m_jcb_profit = "";                            // 金储宝昨日收益
    private String m_jcb_profit_wait = "";                       // 金储宝待结算
    private String m_current_interest = "";                      // 活期利息
    private String total_profit = "";                            // 累计收益

    private String day_profit = "";                              // 昨日收益

    /**
     * Stored and returned as given; nothing in this class applies either value to an amount.
     */
    private String takemoneyfeetype = "";
    private String takemoneyfee = "";

    public String getTakemoneyfeetype() {
        return takemoneyfeetype;
    }

    public void setTakemoneyfeetype(String takemoneyfeetype) {
        this.takemoneyfeetype = takemoneyfeetype;
    }

    public String getTakemoneyfee() {
        return takemoneyfee;
    }

    public void setTakemoneyfee(String takemoneyfee) {
        this.takemoneyfee = takemoneyfee;
    }

    /**
     * 钱包明细获取
     */
    private List<WalletInfo> merchant_mny_record = null;
    private String business_type = "";
    private String serial_no = "";
    /**
     * Name kept as spelled; it and avilable_mny are independent strings, with no relation between
     * them enforced here.
     */
    private String mny_amoun = "";
    private String avilable_mny = "";
    private String mny_direction = "";
    private String operater_type = "";
    private String record_note = "";
    private String create_time = "";
    private String merchant_id = "";
    private String interest_business_type = "";
    private String interest_amount_profit = "";
    private String interest_date_profit = "";

    /**
     * Held as text like the amounts, with no unit or scale applied by this class.
     */
    private String interest_year_rate = "";                             // 年化利率

    public String getInterest_year_rate() {
        return interest_year_rate;
    }

    public void setInterest_year_rate(String interest_year_rate) {
        this.interest_year_rate = interest_year_rate;
    }

    public String getInterest_business_type() {
        return interest_business_type;
    }

    public void setInterest_business_type(String interest_business_type) {
        this.interest_business_type = interest_business_type;
    }

    public String getInterest_amount_profit() {
        return interest_amount_profit;
    }

    public void setInterest_amount_profit(String interest_amount_profit) {
        this.interest_amount_profit = interest_amount_profit;
    }

    public String getInterest_date_profit() {
        return interest_date_profit;
    }

    public void setInterest_date_profit(String interest_date_profit) {
        this.interest_date_profit = interest_date_profit;
    }

    /**
     * Returns the list reference itself, so adding or removing elements through it changes the
     * list this object holds.
     */
    public List<WalletInfo> getMerchant_mny_record() {
        return merchant_mny_record;
    }

    /**
     * Keeps the passed reference rather than a copy; later changes the caller makes to that list
     * show up here, and passing null returns the field to its initial state.
     */
    public void setMerchant_mny_record(List<WalletInfo> merchant_mny_record) {
        this.merchant_mny_record = merchant_mny_record;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getMny_amoun() {
        return mny_amoun;
    }

    public void setMny_amoun(String mny_amoun) {
        this.mny_amoun = mny_amoun;
    }

    public String getAvilable_mny() {
        return avilable_mny;
    }

    public void setAvilable_mny(String avilable_mny) {
        this.avilable_mny = avilable_mny;
    }

    public String getMny_direction() {
        return mny_direction;
    }

    public void setMny_direction(String mny_direction) {
        this.mny_direction = mny_direction;
    }

    public String getOperater_type() {
        return operater_type;
    }

    public void setOperater_type(String operater_type) {
        this.operater_type = operater_type;
    }

    public String getRecord_note() {
        return record_note;
    }

    public void setRecord_note(String record_note) {
        this.record_note = record_note;
    }

    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getTotal_profit() {
        return total_profit;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public String getDay_profit() {
        return day_profit;
    }

    public void setDay_profit(String day_profit) {
        this.day_profit = day_profit;
    }

    /**
     * 获取钱包信息字段
     */
    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getM_avilable() {
        return m_avilable;
    }

    public void setM_avilable(String m_avilable) {
        this.m_avilable = m_avilable;
    }

    public String getM_t0() {
        return m_t0;
    }

    public void setM_t0(String m_t0) {
        this.m_t0 = m_t0;
    }

    public String getM_freeze() {
        return m_freeze;
    }

    public void setM_freeze(String m_freeze) {
        this.m_freeze = m_freeze;
    }

    public String getM_freeze_wait() {
        return m_freeze_wait;
    }

    public void setM_freeze_wait(String m_freeze_wait) {
        this.m_freeze_wait = m_freeze_wait;
    }

    public String getM_jcb() {
        return m_jcb;
    }

    public void setM_jcb(String m_jcb) {
        this.m_jcb = m_jcb;
    }

    public String getM_jcb_profit() {
        return m_jcb_profit;
    }

    public void setM_jcb_profit(String m_jcb_profit) {
        this.m_jcb_profit = m_jcb_profit;
    }

    public String getM_jcb_profit_wait() {
        return m_jcb_profit_wait;
    }

    public void setM_jcb_profit_wait(String m_jcb_profit_wait) {
        this.m_jcb_profit_wait = m_jcb_profit_wait;
    }

    public String getM_current_interest() {
        return m_current_interest;
    }

    /**
     * Like every setter here it stores the argument unchanged, so passing null replaces the ""
     * default and the matching getter then returns null.
     */
    public void setM_current_interest(String m_current_interest) {
        this.m_current_interest = m_current_interest;
    }
}

package com.evbetra.intelligence.entity;

/**
 * One pay method of the community, read through {@code BaseResponse<List<PayMethodBean>>}. id 13
 * WeChat, 14 Alipay, 15 pre-deposit deduction.
 */
public class PayMethodBean {

    public int id;
}

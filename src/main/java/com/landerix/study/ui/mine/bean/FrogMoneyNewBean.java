/*
 * Groups FrogMoneyBean.BonusPointListBean entries under one formatBonusPointTm string, reusing
 * that nested type instead of defining its own.
 */
package com.landerix.study.ui.mine.bean;

import java.util.List;

public class FrogMoneyNewBean {

    private String formatBonusPointTm;

    public String getFormatBonusPointTm() {
        return formatBonusPointTm;
    }

    public void setFormatBonusPointTm(String formatBonusPointTm) {
        this.formatBonusPointTm = formatBonusPointTm;
    }

    public List<FrogMoneyBean.BonusPointListBean> getBonusPointListBeans() {
        return bonusPointListBeans;
    }

    public void setBonusPointListBeans(List<FrogMoneyBean.BonusPointListBean> bonusPointListBeans) {
        this.bonusPointListBeans = bonusPointListBeans;
    }

    /**
     * Declared after its accessors; null until setBonusPointListBeans is called.
     */
    private List<FrogMoneyBean.BonusPointListBean> bonusPointListBeans;
}

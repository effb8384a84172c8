/*
 * Forty-one public String fields, each saved by LitePalSupport as a text column under the field's
 * own name. A field that is never set is read back as null, and the detail screen prints it as the
 * word null, as its test shows. ArticleDetail1Activity reads these rows by id and builds its spec
 * sheet from them.
 */
package com.zenreria.zdzq.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One phone model's spec sheet, stored by LitePal in the table zxmodel.
 */
public class zxmodel extends LitePalSupport {
    public String title;
    public String type;
    public String time;
    public String rwxh;
    public String sjlx;
    public String czxt;
    public String cpupp;
    public String cpupl;
    public String gpu;
    public String yxnc;
    public String yclx;
    public String jsrl;
    public String cclx;
    public String dcrl;
    public String cd;
    public String cgq;
    public String nfc;
    public String swsb;
    public String dxtlx;
    public String hzsxt;
    public String hzsxt1;
    public String hzsxt2;
    public String qzsxt;
    public String psts;
    public String bjms;
    public String psgnms;
    public String pmlx;
    public String pmdx;
    public String pmdx1;
    public String pmsxl;
    public String pmcz;
    public String pmsc;
    public String pmsy;
    public String pmqtcs;
    public String wlzs;
    public String wlpd;
    public String sim;
    public String ly;
    public String wifi;
    public String jbgn;
    public String dmtyl;
}

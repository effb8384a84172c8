/*
 * Shows the stored details of one record. launch() starts the screen with the record id under the
 * "mid" extra. initViews() reads that id back, loads the row with LitePal.find, puts its title in
 * mtitle and hands the row to showDeviceInfo, which writes every other field as labelled lines
 * into tv1. The back button only finishes the screen, and fl is given to showAd before the lookup.
 * The view fields are assigned by ArticleDetail1Activity_ViewBinding.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cuxv.yqjpgmx.fjmxirg.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.entity.zxmodel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import org.litepal.LitePal;

public class ArticleDetail1Activity extends AdActivity {

    /**
     * Each view field below is filled from the layout by the binding class and set back to null by
     * its unbind(), so none of them can be used before binding or after unbinding.
     */
    @BindView(R.id.mtitle)
    TextView mtitle;
    @BindView(R.id.tv1)
    TextView tv1;



    @BindView(R.id.qibback)
    QMUIAlphaImageButton qib_back;
    @BindView(R.id.fl)
    FrameLayout fl;


    @Override
    protected int getLayoutId() {
        // The layout must hold views with the ids mtitle, tv1, qibback and fl, because the binding
        // class requires all four.
        return R.layout.activity_details;
    }

    @Override
    protected void initViews() {

        qib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        showAd(fl);
        // A missing "mid" extra gives 0. LitePal.find returns null when no row has the id, and
        // then neither the title nor tv1 is changed.
        long mid = getIntent().getLongExtra("mid", 0);
        zxmodel vm = LitePal.find(zxmodel.class, mid);
        // Called before the null check because showDeviceInfo checks for null itself.
        showDeviceInfo(vm);
        if (vm != null) {
            mtitle.setText(vm.title);
        }

    }

    /**
     * Builds one "label: value" line per field of the record, in a fixed order grouped by topic,
     * and sets the whole block on tv1 at once. A null field is printed as the word null by string
     * concatenation. For example, type "X" yields the first line "品牌: X".
     */
    private void showDeviceInfo(zxmodel vm) {
        if (vm != null) {

            String pz = vm.type;
            String bb = vm.time;

            String xh = vm.title;
            String rwxh = vm.rwxh;
            String sjlx = vm.sjlx;

            String czxt = vm.czxt;
            String cpupp = vm.cpupp;
            String cpupl = vm.cpupl;
            String gpu = vm.gpu;

            String yxnc = vm.yxnc;
            String yclx = vm.yclx;

            String jsrl = vm.jsrl;
            String cclx = vm.cclx;

            String dcrl = vm.dcrl;
            String cd = vm.cd;

            String cgq = vm.cgq;
            String nfc = vm.nfc;
            String swsb = vm.swsb;

            String dxtlx = vm.dxtlx;
            String hzsxt = vm.hzsxt;
            String hzsxt1 = vm.hzsxt1;
            String hzsxt2 = vm.hzsxt2;
            String qzsxt = vm.qzsxt;
            String psts = vm.psts;
            String bjms = vm.bjms;
            String psgnms = vm.psgnms;

            String pmlx = vm.pmlx;
            String pmdx = vm.pmdx;
            String pmdx1 = vm.pmdx1;
            String pmsxl = vm.pmsxl;
            String pmcz = vm.pmcz;
            String pmsc = vm.pmsc;
            String pmsy = vm.pmsy;
            String pmqtcs = vm.pmqtcs;

            String wlzs = vm.wlzs;
            String wlpd = vm.wlpd;
            String sim = vm.sim;
            String ly = vm.ly;
            String wifi = vm.wifi;

            String jbgn = vm.jbgn;
            String dmtyl = vm.dmtyl;

            // Every line, the last one included, ends in a newline, so the text ends with an empty
            // line. The title appears here again as the model line.
            tv1.setText(
                    "品牌: " + pz + "\n" +
                            "发布时间: " + bb + "\n" +

                            "型号: " + xh + "\n" +
                            "入网型号: " + rwxh + "\n" +
                            "手机类型: " + sjlx + "\n" +

                            "操作系统: " + czxt + "\n" +
                            "CPU: " + cpupp + "\n" +
                            "CPU频率: " + cpupl + "\n" +
                            "GPU: " + gpu + "\n" +
                            "运行内存: " + yxnc + "\n" +
                            "运存类型： " + yclx + "\n" +

                            "机身容量： " + jsrl + "\n" +
                            "存储类型： " + cclx + "\n" +

                            "电池容量： " + dcrl + "\n" +
                            "充电： " + cd + "\n" +

                            "传感器： " + cgq + "\n" +
                            "NFC功能： " + nfc + "\n" +
                            "生物识别设计： " +swsb + "\n" +

                            "摄像头类型： " + dxtlx + "\n" +
                            "后置摄像头： " + hzsxt + "\n" +
                            "后置摄像头2: " + hzsxt1 + "\n" +
                            "后置摄像头3： " + hzsxt2 + "\n" +
                            "前置摄像头： " + qzsxt + "\n" +
                            "拍摄特色： " + psts + "\n" +
                            "变焦模式： " + bjms + "\n" +
                            "拍摄功能描述： " + psgnms + "\n" +

                            "屏幕类型： " + pmlx + "\n" +
                            "屏幕大小： " + pmdx + "\n" +
                            "屏幕比例： " + pmdx1 + "\n" +
                            "屏幕刷新率： " + pmsxl + "\n" +
                            "屏幕材质： " + pmcz + "\n" +
                            "主屏色彩： " + pmsc + "\n" +
                            "屏幕色域： " + pmsy + "\n" +
                            "其他屏幕参数： " + pmqtcs + "\n" +

                            "网络制式： " + wlzs + "\n" +
                            "手机频段： " + wlpd + "\n" +
                            "SIM卡类型： " + sim + "\n" +
                            "蓝牙： " + ly + "\n" +
                            "WiFi(WLAN)： " + wifi + "\n" +

                            "基本功能: " + jbgn + "\n" +
                            "多媒体娱乐功能: " + dmtyl + "\n"
            );
        }
    }

    public static void launch(Context context, long mid) {
        Intent intent = new Intent(context, ArticleDetail1Activity.class);
        // The key must match the "mid" key that initViews reads.
        intent.putExtra("mid", mid);
        context.startActivity(intent);
    }


}

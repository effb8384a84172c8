/*
 * Drives ArticleDetail1Activity through its launch helper with a zxmodel row id. It checks the
 * title, the spec sheet text, a single child in fl and the back button. For an id with no row, the
 * layout's own texts must stay.
 */
package com.zenreria.zdzq.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.cuxv.yqjpgmx.fjmxirg.R;
import com.zenreria.zdzq.entity.zxmodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetail1ActivityTest {

    private ArticleDetail1Activity launch(long id) {
        return Starter.start(ArticleDetail1Activity.class, context -> ArticleDetail1Activity.launch(context, id)).get();
    }

    @Test
    public void storedRowFillsTitleAndSheet() {
        // A first row is saved ahead, so the wanted row's id is not the first one. The screen must
        // therefore pick the row by the id passed, not just take the first row.
        zxmodel first = new zxmodel();
        first.title = "P40";
        first.save();
        zxmodel second = new zxmodel();
        second.title = "Mate 60";
        second.type = "华为";
        second.time = "2023-08";
        second.dmtyl = "杜比全景声";
        second.save();

        ArticleDetail1Activity activity = launch(second.getBaseObjId());

        assertEquals("Mate 60", ((TextView) activity.findViewById(R.id.mtitle)).getText().toString());
        String sheet = ((TextView) activity.findViewById(R.id.tv1)).getText().toString();
        // type, time and title fill the first three lines in that order, and a field never set
        // prints as null.
        assertTrue(sheet, sheet.startsWith("品牌: 华为\n发布时间: 2023-08\n型号: Mate 60\n入网型号: null\n"));
        assertTrue(sheet, sheet.endsWith("多媒体娱乐功能: 杜比全景声\n"));
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.fl)).getChildCount());

        activity.findViewById(R.id.qibback).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void idWithNoRowKeepsLayoutText() {
        // Nothing is saved in this test, so no row has id 42.
        ArticleDetail1Activity activity = launch(42);

        assertEquals("手机参数", ((TextView) activity.findViewById(R.id.mtitle)).getText().toString());
        assertEquals("暂无数据", ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.fl)).getChildCount());
    }
}

/*
 * Holds key events configured from server JSON for each ad type and reports those whose target
 * count equals the stored count for that type. setSerJson parses a JSON array of KeyEventBean and
 * files each bean into one of seven lists by adType. postEvent(type) walks the matching list,
 * reads the stored count through AdSp using mContext, and sends each match's event and point names
 * to EventManager.
 */
package com.ixsatra.feature;

import android.content.Context;
import android.util.Log;

import com.bean.KeyEventBean;
import com.example.feature_event.EventManager;
import com.example.feature_event.common.AdSp;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class KeyEvent {

    /**
     * Used only for the AdSp count lookups in postEvent.
     */
    private Context mContext;

    /**
     * The lists start empty, so postEvent reports nothing for a type until setSerJson has filed
     * beans for it.
     */
    private List<KeyEventBean> rewardOpenList = new ArrayList<>(); // adType 0
    private List<KeyEventBean> rewardImList = new ArrayList<>(); // adType 6
    private List<KeyEventBean> rewardClickList = new ArrayList<>(); // adType 1

    private List<KeyEventBean> interList = new ArrayList<>(); // adType 2
    private List<KeyEventBean> interClickList = new ArrayList<>();  // adType 4

    private List<KeyEventBean> nativeList = new ArrayList<>(); // adType 3
    private List<KeyEventBean> nativeClickList = new ArrayList<>();  // adType 5


    public KeyEvent(Context context) {
        this.mContext = context;

    }

    /**
     * Expects a JSON array of beans, which are appended to the existing lists. Calling twice with
     * the same JSON stores every bean twice, so each is then reported twice. Beans with an adType
     * outside 0 to 6 are dropped. An empty string or JSON null adds nothing.
     */
    public void setSerJson(String serverJson) {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<KeyEventBean> type at
            // runtime. Gson needs it to build KeyEventBean elements instead of generic maps.
            Type eventBeanType = new TypeToken<List<KeyEventBean>>() {
            }.getType();
            List<KeyEventBean> list = gson.fromJson(serverJson, eventBeanType);
            // A null result means nothing was parsed, and no list changes.
            if (list == null) {
                return;
            }
            // Beans are added in array order, and postEvent visits each list in that same order.
            for (KeyEventBean bean : list) {
                switch (bean.adType) {
                    case 0:
                        rewardOpenList.add(bean);
                        break;
                    case 1:
                        rewardClickList.add(bean);
                        break;
                    case 2:
                        interList.add(bean);
                        break;
                    case 3:
                        nativeList.add(bean);
                        break;
                    case 4:
                        interClickList.add(bean);
                        break;
                    case 5:
                        nativeClickList.add(bean);
                        break;
                    case 6:
                        rewardImList.add(bean);
                        break;

                    default:
                        break;
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /*
     * Reports every configured event of the given ad type whose num
     * matches the stored show count for that type.
     */
    public void postEvent(int type) {
        // Each case repeats the same steps for one list. A type outside 0 to 6 matches no case and
        // does nothing.
        switch (type) {
            case 0:
                // The size check only skips the loop, since an empty list would report nothing
                // anyway.
                if (rewardOpenList.size() == 0) {
                    return;
                }
                for (KeyEventBean bean : rewardOpenList) {
                    // The stored count is read again for every bean, not once per call. Example:
                    // beans with num 1 and 3 and a stored count of 3 for type 0 report only the
                    // second bean. Two beans both with num 3 would both be reported.
                    if (bean.num == AdSp.getADShowNum(mContext, 0)) {
                        //上传
                        Log.d("ads", "准备上传" + bean.toString());
                        EventManager.instance.keyEventReport(bean.getEventName(), bean.getPointName());
                    }
                }
                break;
            case 1:
                if (rewardClickList.size() == 0) {
                    return;
                }
                for (KeyEventBean bean : rewardClickList) {
                    // Click beans compare against the count stored under type 1, separate from the
                    // open count under type 0.
                    if (bean.num == AdSp.getADShowNum(mContext, 1)) {
                        //上传
                        Log.d("ads", "准备上传" + bean.toString());
                        EventManager.instance.keyEventReport(bean.getEventName(), bean.getPointName());
                    }
                }
                break;
            case 2:
                if (interList.size() == 0) {
                    return;
                }
                for (KeyEventBean bean : interList) {
                    if (bean.num == AdSp.getADShowNum(mContext, 2)) {
                        //上传
                        Log.d("ads", "准备上传" + bean.toString());
                        EventManager.instance.keyEventReport(bean.getEventName(), bean.getPointName());
                    }
                }
                break;
            case 3:
                if (nativeList.size() == 0) {
                    return;
                }
                for (KeyEventBean bean : nativeList) {
                    // Each case compares against the count stored under its own type number, never
                    // another type's.
                    if (bean.num == AdSp.getADShowNum(mContext, 3)) {
                        //上传
                        Log.d("ads", "准备上传" + bean.toString());
                        EventManager.instance.keyEventReport(bean.getEventName(), bean.getPointName());
                    }
                }
                break;
            case 4:
                if (interClickList.size() == 0) {
                    return;
                }
                for (KeyEventBean bean : interClickList) {
                    if (bean.num == AdSp.getADShowNum(mContext, 4)) {
                        //上传
                        Log.d("ads", "准备上传" + bean.toString());
                        EventManager.instance.keyEventReport(bean.getEventName(), bean.getPointName());
                    }
                }
                break;
            case 5:
                if (nativeClickList.size() == 0) {
                    return;
                }
                for (KeyEventBean bean : nativeClickList) {
                    if (bean.num == AdSp.getADShowNum(mContext, 5)) {
                        //上传
                        Log.d("ads", "准备上传" + bean.toString());
                        EventManager.instance.keyEventReport(bean.getEventName(), bean.getPointName());
                    }
                }
                break;
            case 6:
                if (rewardImList.size() == 0) {
                    return;
                }
                for (KeyEventBean bean : rewardImList) {
                    // Type 6 is handled last even though its list is declared second. Its beans
                    // compare against the count stored under 6.
                    if (bean.num == AdSp.getADShowNum(mContext, 6)) {
                        //上传
                        Log.d("ads", "准备上传" + bean.toString());
                        EventManager.instance.keyEventReport(bean.getEventName(), bean.getPointName());
                    }
                }
                break;
        }
    }

}

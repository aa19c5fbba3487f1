/*
 * Drives DpControlPresenter with tap events and records, through an IDpControlView whose methods
 * only log, which dialogs it opens, which values it pushes into them and which toasts it shows.
 * Each test starts with a new current home holding lamp and fan and a fresh presenter bound to
 * that view. Switch taps change dp "1" on a device or on every member of a group, a bool shortcut
 * changes it at once with a toast, and an enum shortcut opens a single-choice dialog whose choice
 * is written to the device and echoed into the dialog.
 */
package com.tuya.smart.homepage.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrivan.smart.AppSteps;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.home.sdk.StandInStore;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.R;
import com.tuya.smart.homepage.event.type.DpControlEventModel;
import com.tuya.smart.homepage.utils.ConfigUtil;
import com.tuya.smart.homepage.view.api.IDpControlView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.shortcutview.api.ShortcutDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The home page's taps, handed to DpControlPresenter as the home-page module hands them (events built from
 * a card's id and dp), with the module's view recording the dialogs it is asked to open and the values pushed into them.
 */
@RunWith(RobolectricTestRunner.class)
public class DpControlPresenterTest {
    /**
     * One entry per dialog opened, holding its pages, so the size counts how many dialogs were
     * opened.
     */
    private final List<List<ContentViewPagerBean>> dialogs = new ArrayList<>();
    /**
     * Each value pushed into a dialog, recorded as "pageIndex:value", for example "0:wind".
     */
    private final List<String> dialogValues = new ArrayList<>();
    /**
     * Resource ids of toasts shown through the view, in order.
     */
    private final List<Integer> toasts = new ArrayList<>();
    private DpControlPresenter presenter;
    private HomeBean home;
    private DeviceBean lamp;
    private DeviceBean fan;

    private final IDpControlView view = new IDpControlView() {
        @Override
        public ShortcutDialog showBottomSheetDpDialog(List<ContentViewPagerBean> pages, String devId) {
            dialogs.add(pages);
            // The returned dialog always reports itself showing and ignores countdowns.
            return new ShortcutDialog() {
                @Override
                public boolean isShowing() {
                    return true;
                }

                @Override
                public void setData(int pageIndex, Object value, IDpParseBean data) {
                    dialogValues.add(pageIndex + ":" + value);
                }

                @Override
                public void setCountDownTimer(int pageIndex, int seconds) {
                }
            };
        }

        @Override
        public void showToast(int resId) {
            toasts.add(resId);
        }
    };

    @Before
    public void homeWithTwoSwitches() {
        home = AppSteps.newCurrentHome();
        lamp = StandInStore.addSimulatedDevice(home.getHomeId());
        fan = StandInStore.addSimulatedDevice(home.getHomeId());
        // A presenter per test, built on the Robolectric application and the recording view.
        presenter = new DpControlPresenter(RuntimeEnvironment.getApplication(), view);
    }

    @Test
    public void switchAndBoolShortcutTapsReachTheDevices() {
        // A tap on the group's card with no dp sets switch dp "1" of both members to true.
        presenter.onEvent(new DpControlEventModel(ConfigUtil.generateUIBeanID(AppSteps.newGroup(home, lamp, fan)), null, 0, true));
        assertEquals(true, lamp.getDps().get("1"));
        assertEquals(true, fan.getDps().get("1"));

        // A tap on the lamp's card then flips only the lamp, leaving the fan on.
        presenter.onEvent(new DpControlEventModel(ConfigUtil.generateUIBeanID(lamp), null, 0, true));
        assertEquals(false, lamp.getDps().get("1"));
        assertEquals(true, fan.getDps().get("1"));

        // a bool shortcut toggles at once, with a toast naming the new state, and opens no dialog
        presenter.onEvent(new DpControlEventModel(ConfigUtil.generateUIBeanID(fan), "1", 1, true));
        assertEquals(false, fan.getDps().get("1"));
        // The toast names the new state, off here because the fan went from true to false.
        assertEquals(Collections.singletonList(R.string.device_off), toasts);
        assertTrue(dialogs.isEmpty());

        // For an offline device the tap changes nothing, and the offline message is checked
        // through AppSteps.toast() rather than the view's toast list.
        fan.setIsOnline(false);
        presenter.onEvent(new DpControlEventModel(ConfigUtil.generateUIBeanID(fan), null, 0, true));
        assertEquals(false, fan.getDps().get("1"));
        assertEquals("设备离线，请检查设备网络", AppSteps.toast());
    }

    @Test
    public void enumChoiceReachesTheDeviceAndItsOpenDialog() {
        ProductBean product = new ProductBean();
        product.setWifi(true);
        // Dp "4" gets three enum values, and the lamp starts on the first, "cold".
        product.getEnumRanges().put("4", Arrays.asList("cold", "hot", "wind"));
        lamp.setProductBean(product);
        lamp.getDps().put("4", "cold");
        DpControlEventModel shortcut = new DpControlEventModel(ConfigUtil.generateUIBeanID(lamp), "4", 1, true);

        presenter.onEvent(shortcut);
        assertEquals(1, dialogs.size());
        // The first page of the opened dialog is a single choice.
        assertEquals(ContentTypeEnum.TYPE_SINGLECHOOSE, dialogs.get(0).get(0).getContentType());

        // Choosing index 2 on page 0 picks "wind" from the range, writes it to the lamp and pushes
        // it into the open dialog as "0:wind".
        presenter.setCurrentDp(0, 2);
        assertEquals("wind", lamp.getDps().get("4"));
        assertEquals(Collections.singletonList("0:wind"), dialogValues);

        // while the open dialog's listener is kept, another tap opens nothing; once removed, it opens again
        presenter.onEvent(shortcut);
        assertEquals(1, dialogs.size());
        presenter.removeDeviceStatusListener(lamp.getDevId());
        presenter.onEvent(shortcut);
        assertEquals(2, dialogs.size());
        // Ends the presenter once the test is done with it.
        presenter.onDestroy();
    }
}

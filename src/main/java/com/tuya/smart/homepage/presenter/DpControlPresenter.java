/*
 * Drives the home page's quick-control bottom sheet, taking single and multi dp control events
 * from the SDK event bus between onResume and onPause. An event either toggles a bool dp at once
 * or builds dialog pages plus a parallel parser list in mDpParsers, where parser i describes page
 * i. For a device, it queries the dialog's dp ids and registers a
 * DeviceControlDialogStatusListener, at most one per device id in mDeviceStatusListenerMap, which
 * writes later dp reports into the open dialog. User input returns through setCurrentDp or the
 * typed handlers, which build a dps string and route it by UI id to DpStatusModel for devices or
 * GroupDpsDeal for groups.
 */
package com.tuya.smart.homepage.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.api.OnDeviceStatusListener;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.R;
import com.tuya.smart.homepage.event.DpControlEvent;
import com.tuya.smart.homepage.event.type.DpControlEventModel;
import com.tuya.smart.homepage.event.type.DpsControlEventModel;
import com.tuya.smart.homepage.model.DpStatusModel;
import com.tuya.smart.homepage.model.manager.FamilyHomeDataManager;
import com.tuya.smart.homepage.shortcut.BaseShortcutDataParser;
import com.tuya.smart.homepage.shortcut.BoolParser;
import com.tuya.smart.homepage.shortcut.EnumParser;
import com.tuya.smart.homepage.shortcut.NumParser;
import com.tuya.smart.homepage.utils.ShortcutDialogDataUtil;
import com.tuya.smart.homepage.utils.StatUtil;
import com.tuya.smart.homepage.view.api.IDpControlView;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.dialog.bean.AbsContentTypeViewBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;
import com.tuya.smart.uispecs.component.shortcutview.api.ShortcutDialog;
import com.tuya.smart.utils.FamilyToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * DpStatus for data prepare, DpControl for interactive with dialog (bottom dialog)
 */

public class DpControlPresenter extends BasePresenter implements DpControlEvent {
    private static final String TAG = "DpStatusPresenter";
    private Context mContext;
    private IDpControlView mView;
    private DpStatusModel mDpStatusModel;
    //  support by three types in this presenter :
    //    1.bool,
    //    2.value,
    //    3.enum,
    private BaseShortcutDataParser mCurrentOperateDp = null;
    /**
     * Parsers for the pages of the latest dialog, index-aligned with its pager list. Each event
     * replaces the list, so an index is only meaningful against the dialog built with it.
     */
    private List<BaseShortcutDataParser> mDpParsers;
    /**
     * Taken from the last single-dp event and reused by the typed handlers; a multi-dp event
     * leaves it unchanged.
     */
    private boolean mIsAdmin = false;
    /**
     * One registered dialog listener per device id. A present key also blocks opening another
     * dialog for that device.
     */
    private Map<String, OnDeviceStatusListener> mDeviceStatusListenerMap;

    public DpControlPresenter(Context context, IDpControlView view) {
        super(context);
        mContext = context;
        mView = view;
        mDpStatusModel = new DpStatusModel(context);
        mDeviceStatusListenerMap = new HashMap<>();
    }

    /**
     * Events are delivered only while registered, from onResume until the matching onPause.
     */
    public void onResume() {
        TuyaSdk.getEventBus().register(this);
    }

    public void onPause() {
        TuyaSdk.getEventBus().unregister(this);
    }
    //---------singly

    @Override
    public void onEvent(DpControlEventModel eventModel) {
        mIsAdmin = eventModel.isAdmin();
        // Type 0 is a main switch tap and type 1 a dp shortcut tap. Any other type is ignored,
        // though mIsAdmin has already been updated.
        if (eventModel.getType() == 0) {
            onSwitchClick(eventModel.getUiId(),eventModel.isGroup(),eventModel.isAdmin());
        } else if (eventModel.getType() == 1) {
            onDeviceShortcutsClick(eventModel);
        }
    }
    //---------multi

    @Override
    public void onEvent(DpsControlEventModel eventModel) {
        if (eventModel == null || eventModel.getModels() == null) {
            return;
        }
        // A fresh list is filled by convertDialogData in page order; showBottomSheetDpDialog and
        // the listener rely on that order to pair parser i with page i.
        mDpParsers = new ArrayList<BaseShortcutDataParser>();
        List<ContentViewPagerBean> pagerBeanList = ShortcutDialogDataUtil.convertDialogData(mDpStatusModel, eventModel, mDpParsers);
        showBottomSheetDpDialog(pagerBeanList);
    }

    /**
     * Scans the pages to collect the numeric dp ids of supported page types and the device behind
     * them; the last device found wins. With a device, the dialog opens through
     * addDevStatusListener. Otherwise (a group, or no supported page) it opens with no device id
     * and gets no live updates.
     */
    private void showBottomSheetDpDialog(List<ContentViewPagerBean> pagerBeanList) {
        List<Integer> dpStrIds = new ArrayList<>();
        String curDeviceId = null;
        for (int i = 0, len = pagerBeanList.size(); i < len; i++) {
            AbsContentTypeViewBean absBean = pagerBeanList.get(i).getContentTypeViewBean();
            // A page without a content bean aborts the whole method, so no dialog is shown.
            if (absBean == null) return;
            if (
                    absBean instanceof ContentTypeCountDownBean ||
                            absBean instanceof ContentTypeSwitchBean ||
                            absBean instanceof ContentTypeSingleChooseBean ||
                            absBean instanceof ContentTypeSeekBarBean
                    ) {
                String dpIdStr = mDpParsers.get(i).getData().getDpId();
                String dpId = mDpParsers.get(i).getId();
                // An unparsable dp id is added as the -1 fallback passed to string2Int rather than
                // skipped.
                dpStrIds.add(ShortcutDialogDataUtil.string2Int(dpIdStr, -1));
                Object object = FamilyHomeDataManager.getInstance().getOriginalDataByUIId(dpId);
                if (object instanceof DeviceBean) {
                    DeviceBean deviceBean = (DeviceBean) object;
                    curDeviceId = deviceBean.getDevId();
                } else if (object instanceof GroupBean) {
                    // Groups are only logged, so curDeviceId stays null for them.
                    L.e(TAG, "GroupBean none deal.");
                }
            }
        }

        if (curDeviceId != null) {
            addDevStatusListener(pagerBeanList, dpStrIds, curDeviceId);
        } else {
            mView.showBottomSheetDpDialog(pagerBeanList, null);
        }
    }

    public void removeDeviceStatusListener(String deviceId) {
        L.v(TAG, "removeDeviceStatusListener, deviceId: " + deviceId);
        if (deviceId == null) {
            return;
        }
        // Does nothing for an unknown device. If the device service cannot be found, the entry
        // stays in the map.
        if (mDeviceStatusListenerMap != null && mDeviceStatusListenerMap.containsKey(deviceId)) {
            AbsDeviceService deviceService = (AbsDeviceService) MicroContext.findServiceByInterface(
                    AbsDeviceService.class.getName());
            if (deviceService != null) {
                deviceService.unregisterClientStatusListener(mDeviceStatusListenerMap.get(deviceId), null);
                mDeviceStatusListenerMap.remove(deviceId);
            }
        }
    }

    /**
     * Unregisters every listener. The map is emptied only when the device service is found, so a
     * missing service leaves all entries in place.
     */
    private void clearDeviceStatusListener() {
        if (mDeviceStatusListenerMap != null) {
            AbsDeviceService deviceService = (AbsDeviceService) MicroContext.findServiceByInterface(
                    AbsDeviceService.class.getName());
            if (deviceService != null) {
                for (Map.Entry<String, OnDeviceStatusListener> entry : mDeviceStatusListenerMap.entrySet()) {
                    deviceService.unregisterClientStatusListener(entry.getValue(), null);
                }
                mDeviceStatusListenerMap.clear();
            }
        }
    }

    private void addDevStatusListener(final List<ContentViewPagerBean> pagerBeanList, List<Integer> dpStrIds, String curDeviceId) {
        // Requests the current values of the dialog's dp ids; the callback only logs, and no
        // result is read here.
        TuyaHomeSdk.newDeviceInstance(curDeviceId).getInitiativeQueryDpsInfoWithDpsArray(dpStrIds, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e(TAG + " onError", code + " * " + error);
            }

            @Override
            public void onSuccess() {
                L.e(TAG, "onSuccess");
            }
        });

        // If this device already has a listener, no dialog opens. The entry lasts until
        // removeDeviceStatusListener or onDestroy, so repeated taps cannot stack listeners for one
        // device.
        if (!mDeviceStatusListenerMap.containsKey(curDeviceId)) {
            ShortcutDialog dpControlDialog = mView.showBottomSheetDpDialog(pagerBeanList, curDeviceId);
            // Without a dialog or without the device service, nothing is registered and the map
            // stays unchanged.
            if (dpControlDialog != null) {
                AbsDeviceService deviceService = (AbsDeviceService) MicroContext.findServiceByInterface(
                        AbsDeviceService.class.getName());
                if (deviceService != null) {
                    DeviceControlDialogStatusListener deviceControlDialogStatusListener = new DeviceControlDialogStatusListener(dpControlDialog, curDeviceId, pagerBeanList);
                    // Stored under the device id so removeDeviceStatusListener can find and
                    // unregister it later.
                    mDeviceStatusListenerMap.put(curDeviceId, deviceControlDialogStatusListener);
                    deviceService.registerClientStatusListener(deviceControlDialogStatusListener, null);
                }
            }
        } else {
            L.w(TAG, "The Dp operation click tremblingly on the same device.");
        }
    }

    private void onDeviceShortcutsClick(DpControlEventModel eventModel) {
        if (eventModel == null) return;
        // The UI id selects the client's parse bean, and the event's dp id selects one dp within
        // it.
        IClientParseBean homeItemDataBean = mDpStatusModel.getDeviceParseBean(eventModel.getUiId());
        IDpParseBean dpParseBean = ShortcutDialogDataUtil.getDpParseBean(homeItemDataBean, eventModel.getDpId());
        // A bool dp is toggled immediately without a dialog. Any other type, or a dp that cannot
        // be found, builds a dialog for the event instead.
        if (dpParseBean != null && dpParseBean.getType().equals("bool")) {
            // The toast names the state being switched to: a current value of true shows
            // device_off.
            mView.showToast(dpParseBean.getCurDpValue().equals(true) ? R.string.device_off : R.string.device_on);
            clientDpOperate(eventModel.getUiId(), dpParseBean.getDps(), eventModel.isAdmin());
        } else {
            mDpParsers = new ArrayList<BaseShortcutDataParser>();
            List<ContentViewPagerBean> pagerBeanList = ShortcutDialogDataUtil.convertDialogData(mDpStatusModel, mDpParsers, new ArrayList<>(), eventModel);
            showBottomSheetDpDialog(pagerBeanList);
        }
    }

    private void onSwitchClick(String uiId,boolean isGroup,boolean isAdmin) {
        IClientParseBean dataBean = mDpStatusModel.getDeviceParseBean(uiId);
        if (dataBean != null) {
            // The switch dp's dps string is sent as is; isGroup decides between group and device
            // handling.
            String dpsV = dataBean.getSwitchDpParseBean().getDps();
            if (isGroup){
                dpGroupOperate(uiId,dpsV,isAdmin);
            }else {
                dpDevOperate(uiId,dpsV);
            }
        } else {
            L.d(TAG, "onSwitchClick can not found data.");
        }
        // The statistics event is recorded even when no parse bean was found.
        StatUtil.setStatEvent("4YxsLvpijz4jH03KzlWfg");
    }

    /**
     * pageIndex is the pager index. An out-of-range index leaves the previously selected parser in
     * place. value must be a Boolean for bool dps and an Integer for enum and value dps; other dp
     * types are ignored.
     */
    public void setCurrentDp(int pageIndex, Object value) {
        // For example, with pageIndex 1 and the value true, parser 1 becomes current, and if its
        // dp type is bool, onBooleanSwitch(true) sends its dps.
        if (mDpParsers == null || mDpParsers.isEmpty() || value == null) return;
        for (int i = 0, len = mDpParsers.size(); i < len; i++) {
            if (pageIndex == i) {
                mCurrentOperateDp = mDpParsers.get(i);
                break;
            }
        }
        // Dispatch uses the parser data's type string. Each handler also checks the parser class,
        // so a type that disagrees with the class sends nothing.
        switch (mCurrentOperateDp.getData().getType()) {
            case "bool":
                onBooleanSwitch((boolean) value);
                break;
            case "enum":
                onEnumChoose((int) value);
                break;
            case "value":
                onNumSeek((int) value);
                break;
        }
    }

    /**
     * enum choose
     */
    public void onEnumChoose(int index) {
        // The parser turns the chosen index into a dps string for its dp. That string is sent
        // under the parser's UI id with the admin flag of the last single event.
        if (mCurrentOperateDp != null && mCurrentOperateDp instanceof EnumParser) {
            clientDpOperate(mCurrentOperateDp.getId(), ((EnumParser) mCurrentOperateDp).getDps(index), mIsAdmin);
        }
    }

    /**
     * num seek
     */
    public void onNumSeek(int num) {
        // Same flow as onEnumChoose, with the seek value turned into dps by the NumParser.
        if (mCurrentOperateDp != null && mCurrentOperateDp instanceof NumParser) {
            clientDpOperate(mCurrentOperateDp.getId(), ((NumParser) mCurrentOperateDp).getDps(num), mIsAdmin);
        }
    }

    /**
     * boolean switch
     */
    public void onBooleanSwitch(boolean isOn) {
        // Same flow, with the on/off state turned into dps by the BoolParser.
        if (mCurrentOperateDp != null && mCurrentOperateDp instanceof BoolParser) {
            clientDpOperate(mCurrentOperateDp.getId(), ((BoolParser) mCurrentOperateDp).getDps(isOn), mIsAdmin);
        }
    }

    /**
     * Start of business processing
     */
    private boolean clientDpOperate(String uiId, String dps, boolean isAdmin) {
        // Routes by the kind of UI id; unknown ids are only logged. No caller here uses the
        // boolean result.
        L.e(TAG + " clientDpOperate", dps);
        if (HomeItemUIBean.isDevice(uiId)) {
            dpDevOperate(uiId,dps);
        } else if (HomeItemUIBean.isGroup(uiId)) {
            dpGroupOperate(uiId,dps,isAdmin);
        } else {
            L.e(TAG, "unknown operate uiId, " + uiId);
            return false;
        }
        return true;
    }

    private void dpDevOperate(String uiId,String dps){
        // Only a result of -2 is surfaced, as the env_wrong_tip toast; other codes pass silently.
        int operateCode = mDpStatusModel.requestDpOperate(uiId,dps );
        if(-2 == operateCode){
            FamilyToastUtil.showFaimlyToast(mContext,com.tuyasmart.stencil.R.string.env_wrong_tip);
        }
    }

    private void dpGroupOperate(String uiId,String dps,boolean isAdmin){
        // A new GroupDpsDeal is made for each operation and given the group's original data,
        // looked up by UI id.
        GroupDpsDeal groupDpsDeal = new GroupDpsDeal(mContext, mDpStatusModel, dps, uiId, isAdmin);
        groupDpsDeal.onDeal(mDpStatusModel.getOriginalData(uiId));
    }

    @Override
    public void onDestroy() {
        // The model is torn down before the listeners are unregistered. Event bus registration is
        // undone separately in onPause.
        if (mDpStatusModel != null) {
            mDpStatusModel.onDestroy();
        }
        clearDeviceStatusListener();
    }

    /**
     * Pushes dp reports for one device into one dialog. It stays registered until removed by
     * device id or on destroy, even after the dialog closes.
     */
    private class DeviceControlDialogStatusListener implements OnDeviceStatusListener {
        private final static String TAG = "HlmHomeData-DeviceControlDialogStatusListener";
        private ShortcutDialog dpControlDialog;
        private String deviceId;
        private List<ContentViewPagerBean> pagers;
        // The parsers of this dialog's pages, kept when a later event replaces mDpParsers.
        private final List<BaseShortcutDataParser> parsers = mDpParsers;

        DeviceControlDialogStatusListener(ShortcutDialog dpControlDialog, String deviceId, List<ContentViewPagerBean> pagers) {
            this.dpControlDialog = dpControlDialog;
            this.deviceId = deviceId;
            this.pagers = pagers;
        }

        /**
         * Online and device-info changes are only logged; only dp reports change the dialog.
         */
        @Override
        public void onStatusChanged(String devId, boolean online) {
            L.e(TAG, String.format(Locale.ENGLISH, " onStatusChanged, devId: %s, online: %b", devId, online));
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            L.e(TAG, String.format(Locale.ENGLISH, "onDevInfoUpdate, devId: %s", devId));
        }

        @Override
        public void onDpUpdate(String devId, String dps) {
            L.e(TAG, String.format(Locale.ENGLISH, " onDpUpdate, devId: %s, dps: %s; curDeviceId: %s", devId, dps, deviceId));
            // Reports are dropped once the dialog is gone or hidden, but the listener is not
            // unregistered here.
            if(dpControlDialog == null || !dpControlDialog.isShowing())
                return;
            // Reports for other devices are ignored.
            if (deviceId.equals(devId)) {
                // The LinkedHashMap keeps the dp ids in report order, so pages are updated in the
                // order the dps arrived.
                Map<String, Object> map = JSON.parseObject(dps, new TypeReference<LinkedHashMap<String, Object>>() {
                });

                for (Map.Entry<String, Object> e : map.entrySet()) {
                    // Parser i and pager i describe the same dp of this dialog.
                    for (int i = 0, len = parsers.size(); i < len; i++) {
                        if (e.getKey().equals(parsers.get(i).getData().getDpId())) {
                            // The page type decides how the value is applied. For example, a
                            // report mapping dp 1 to true, where parser 0 has dp id 1 on a switch
                            // page, updates parser 0's value and then page 0.
                            ContentTypeEnum contentTypeEnum = pagers.get(i).getContentType();
                            switch (contentTypeEnum) {
                                case TYPE_SWITCH:
                                case TYPE_SINGLECHOOSE:
                                case TYPE_SEEKBAR:
                                    L.e(TAG + " onDpUpdate", i + " data * " + e.getValue());
                                    // The parser's stored value is updated before setData, so the
                                    // dialog receives data that already holds the new value.
                                    parsers.get(i).getData().updateCurDpValue(e.getValue());
                                    dpControlDialog.setData(i, e.getValue(), parsers.get(i).getData());
                                    break;
                                case TYPE_COUNT_DOWN:
                                case TYPE_COUNT_DOWN_HM:
                                    // The cast needs the reported value to be an Integer; another
                                    // boxed type throws ClassCastException.
                                    int timer = (int) e.getValue();
                                    L.e(TAG + " onDpUpdate", i + " count down * " + timer);
                                    dpControlDialog.setCountDownTimer(i, timer);
                                    break;
                                // Other page types ignore the report.
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }
}

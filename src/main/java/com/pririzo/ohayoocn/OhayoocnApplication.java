/*
 * Registers the game SDK's global callbacks when the application starts, after the base
 * application setup: an init-success callback, an anti-addiction handler and a real-name
 * verification listener. In the shown code, each callback only writes to the log.
 */
package com.pririzo.ohayoocn;

import android.util.Log;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.pririzo.BaseApplication;

public class OhayoocnApplication extends BaseApplication {
    private final String TAG = "OhayoocnApplication";
    @Override
    public void onCreate() {
        super.onCreate();
        LGSDKCore.addSdkInitCallback(new LGSdkInitCallback() {
            @Override
            public void onInitSuccess() {
                Log.d(TAG,"sdk初始化完成");
            }
        });
        LGSDKDevKit.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction(LGAntiAddictionGlobalResult result) {
                // Error number -5005 takes a separate branch that logs canPlayTime; every other
                // result logs autoPopup, the error number and the error message.
                if (-5005 == result.getErrNo()) {
                    Log.d(TAG,"CP 自定义处理，前置提醒：游戏时长还剩" + result.canPlayTime + "min");
                } else {
                String logText = "onTriggerAntiAddiction()：exit: " + result.autoPopup + " | errno : " + result.getErrNo() + " | errorMsg: " + result.getErrMsg();
                Log.d(TAG, logText);
                Log.d(TAG, logText);
                if (result.autoPopup){
                }
            }
        }
        });
        LGSDKDevKit.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isAuth, boolean isAdult) {
                // isAuth and isAdult are only logged; nothing here gates gameplay on them.
                Log.d(TAG,"realNameAuth onSuccess:"+isAuth+".isAdult:"+isAdult);
            }

            @Override
            public void onFail(int error, String errorMsg) {
                // A failure is logged with its code and message and is not retried here.
                Log.d(TAG,"realNameAuth onFail: code:"+error+",msg:"+errorMsg);
            }
        });
    }
}

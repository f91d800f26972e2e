package com.galsatix.keyboard.keyboard.languages;

import com.galsatix.keyboard.LocaleType;
import com.galsatix.keyboard.keyboard.languages.common.BaseLanguage;

/**
 * Finnish locale data. Only init() fills fields; the overrides below add no behaviour of their
 * own.
 */
public class FinnishLanguage extends BaseLanguage {

    @Override
    public void init() {
        localeType = LocaleType.Finnish;
        fullLocale="Suomi";
        locale="fi";
        // 33 keys. keyboardRound holds the same 33 in another order.
        keyboard =      "\u0419\u0426\u0423\u041a\u0415\u041d\u0413\u0428\u0429\u0417\u0425\u042a\u0424\u042b\u0412\u0410\u041f\u0420\u041e\u041b\u0414\u0416\u042d\u042f\u0427\u0421\u041c\u0418\u0422\u042c\u0411\u042e\u0401";
        // Lower-cased with the device default locale.
        keyboardSmall =  keyboard.toLowerCase();
        keyboardRound = "\u0426\u041a\u041d\u0429\u0419\u0423\u0415\u0428\u0425\u042b\u0410\u0420\u0413\u0417\u042a\u0424\u0412\u041f\u041e\u041b\u0414\u042d\u042f\u0421\u0418\u042c\u042e\u0416\u0427\u041c\u0422\u0411\u0401";
        keyboardSmallRound = keyboardRound.toLowerCase();
        // 35 chars: the 33 letters plus '.' and ','.
        keyboardQwerty= "\u0419\u0423\u0415\u0413\u0429\u0425\u0426\u041a\u041d\u0428\u0417\u042a\u0424\u0412\u041f\u041e\u0414\u042d\u042b\u0410\u0420\u041b\u0416.\u042f\u0421\u0418\u042c\u042e\u0401\u0427\u041c\u0422\u0411,";
        keyboardSmallQwerty = keyboardQwerty.toLowerCase();
        keyboardLand = "\u04011234567890.\u0419\u0426\u0423\u041a\u0415\u041d\u0413\u0428\u0429\u0417\u0425\u042a'\u0424\u042b\u0412\u0410\u041f\u0420\u041e\u041b\u0414\u0416\u042d?\u042f\u0427\u0421\u041c\u0418\u0422\u042c\u0411\u042e";
        // Written out by hand, not derived, so any edit to keyboardLand must be repeated here.
        keyboardSmallLand = "\u04511234567890.\u0439\u0446\u0443\u043a\u0435\u043d\u0433\u0448\u0449\u0437\u0445\u044a'\u0444\u044b\u0432\u0430\u043f\u0440\u043e\u043b\u0434\u0436\u044d?\u044f\u0447\u0441\u043c\u0438\u0442\u044c\u0431\u044e";
    }

    @Override
    public void initIndexPort() {
    }

    @Override
    public void initIndexLand() {
    }

    @Override
    public String getKeyboardLand(boolean isSmall) {
        // Always returns null, whatever isSmall is.
        return null;
    }

    @Override
    public String getQwerty(boolean isSmall) {
        return null;
    }

    @Override
    public String getRealRound(boolean isSmall) {
        return null;
    }

    @Override
    public String getSimpleQwerty(boolean isSmall) {
        return null;
    }

    @Override
    public String getFullLocale() {
        return null;
    }


}

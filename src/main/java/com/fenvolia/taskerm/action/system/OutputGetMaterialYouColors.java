/*
 * Exposes the platform's dynamic color palette as text outputs under the prefix "my". There are
 * five palettes (accent1, accent2, accent3, neutral1, neutral2), and each is read at thirteen tone
 * steps: 0, 10, 50, then 100 through 1000 in hundreds, which gives 65 annotated getters. Every
 * getter hands one android.R.color system resource id to getHex. getHex forwards that id, with the
 * stored context and withHashTags flag, to BundleUtils.getHexColor. Nothing is cached, so each
 * call looks the color up again.
 */
package com.fenvolia.taskerm.action.system;

import android.content.Context;

import com.fenvolia.taskerm.inputoutput.TaskerOutputObject;
import com.fenvolia.taskerm.inputoutput.TaskerOutputVariable;
import com.fenvolia.taskerm.util.BundleUtils;

@TaskerOutputObject(varPrefix = "my")
public final class OutputGetMaterialYouColors {
    /**
     * Plain accessor with no output annotation, so it is not among the 65 palette outputs.
     */
    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns the formatting flag passed to the constructor; it is also unannotated.
     */
    public final boolean getWithHashTags() {
        return this.withHashTags;
    }

    /**
     * Both are final and set once; every palette getter reaches them only through getHex.
     */
    private final Context context;
    private final boolean withHashTags;

    public OutputGetMaterialYouColors(Context context, boolean withHashTags) {

        this.context = context;
        this.withHashTags = withHashTags;
    }

    /**
     * This is the one place where palette lookups happen: to change how all 65 colors are fetched
     * or formatted, change this method or the flag, not the getters. The flag is forwarded
     * unchanged, and its effect on the returned string is decided by BundleUtils.getHexColor.
     */
    private String getHex(int resourceId) {
        return BundleUtils.getHexColor(resourceId, context, withHashTags);
    }

    /**
     * Accent1 block. In every entry of this file the name attribute equals the resource name after
     * "system_", so keep the two in step when adding or editing a getter. Step 0 is the lightest
     * tone of a palette.
     */
    @TaskerOutputVariable(name = "accent1_0", labelResId = 2131299757, htmlLabelResId = 2131299758)
    public final String getAccent1_0() {
        return getHex(android.R.color.system_accent1_0);
    }

    /**
     * Step 10, one notch darker than 0. The steps go 0, 10, 50, and then hundreds, so the early
     * gaps are uneven.
     */
    @TaskerOutputVariable(name = "accent1_10", labelResId = 2131299759, htmlLabelResId = 2131299764)
    public final String getAccent1_10() {
        return getHex(android.R.color.system_accent1_10);
    }

    /**
     * Step 50, the last step below 100.
     */
    @TaskerOutputVariable(name = "accent1_50", labelResId = 2131299771, htmlLabelResId = 2131299774)
    public final String getAccent1_50() {
        return getHex(android.R.color.system_accent1_50);
    }

    /**
     * Step 100, the first of the steps spaced by hundreds.
     */
    @TaskerOutputVariable(name = "accent1_100", labelResId = 2131299760, htmlLabelResId = 2131299763)
    public final String getAccent1_100() {
        return getHex(android.R.color.system_accent1_100);
    }

    /**
     * Steps 200 to 400 lie on the lighter side of the middle step.
     */
    @TaskerOutputVariable(name = "accent1_200", labelResId = 2131299765, htmlLabelResId = 2131299766)
    public final String getAccent1_200() {
        return getHex(android.R.color.system_accent1_200);
    }

    @TaskerOutputVariable(name = "accent1_300", labelResId = 2131299767, htmlLabelResId = 2131299768)
    public final String getAccent1_300() {
        return getHex(android.R.color.system_accent1_300);
    }

    @TaskerOutputVariable(name = "accent1_400", labelResId = 2131299769, htmlLabelResId = 2131299770)
    public final String getAccent1_400() {
        return getHex(android.R.color.system_accent1_400);
    }

    /**
     * Step 500, the middle of the 0 to 1000 scale.
     */
    @TaskerOutputVariable(name = "accent1_500", labelResId = 2131299772, htmlLabelResId = 2131299773)
    public final String getAccent1_500() {
        return getHex(android.R.color.system_accent1_500);
    }

    /**
     * Steps 600 to 900 move toward the dark end.
     */
    @TaskerOutputVariable(name = "accent1_600", labelResId = 2131299775, htmlLabelResId = 2131299776)
    public final String getAccent1_600() {
        return getHex(android.R.color.system_accent1_600);
    }

    @TaskerOutputVariable(name = "accent1_700", labelResId = 2131299777, htmlLabelResId = 2131299778)
    public final String getAccent1_700() {
        return getHex(android.R.color.system_accent1_700);
    }

    @TaskerOutputVariable(name = "accent1_800", labelResId = 2131299779, htmlLabelResId = 2131299780)
    public final String getAccent1_800() {
        return getHex(android.R.color.system_accent1_800);
    }

    @TaskerOutputVariable(name = "accent1_900", labelResId = 2131299781, htmlLabelResId = 2131299782)
    public final String getAccent1_900() {
        return getHex(android.R.color.system_accent1_900);
    }

    /**
     * Step 1000, the darkest tone, which closes accent1's thirteen getters.
     */
    @TaskerOutputVariable(name = "accent1_1000", labelResId = 2131299761, htmlLabelResId = 2131299762)
    public final String getAccent1_1000() {
        return getHex(android.R.color.system_accent1_1000);
    }

    /**
     * Accent2 block, the secondary accent palette. It repeats accent1's thirteen steps in the same
     * order; each getter differs from its accent1 twin only in its name, labels and resource id.
     */
    @TaskerOutputVariable(name = "accent2_0", labelResId = 2131299783, htmlLabelResId = 2131299784)
    public final String getAccent2_0() {
        return getHex(android.R.color.system_accent2_0);
    }

    /**
     * Same step as accent1_10, taken from the secondary accent.
     */
    @TaskerOutputVariable(name = "accent2_10", labelResId = 2131299785, htmlLabelResId = 2131299790)
    public final String getAccent2_10() {
        return getHex(android.R.color.system_accent2_10);
    }

    /**
     * Step 50, matching accent1_50.
     */
    @TaskerOutputVariable(name = "accent2_50", labelResId = 2131299797, htmlLabelResId = 2131299800)
    public final String getAccent2_50() {
        return getHex(android.R.color.system_accent2_50);
    }

    @TaskerOutputVariable(name = "accent2_100", labelResId = 2131299786, htmlLabelResId = 2131299789)
    public final String getAccent2_100() {
        return getHex(android.R.color.system_accent2_100);
    }

    @TaskerOutputVariable(name = "accent2_200", labelResId = 2131299791, htmlLabelResId = 2131299792)
    public final String getAccent2_200() {
        return getHex(android.R.color.system_accent2_200);
    }

    @TaskerOutputVariable(name = "accent2_300", labelResId = 2131299793, htmlLabelResId = 2131299794)
    public final String getAccent2_300() {
        return getHex(android.R.color.system_accent2_300);
    }

    @TaskerOutputVariable(name = "accent2_400", labelResId = 2131299795, htmlLabelResId = 2131299796)
    public final String getAccent2_400() {
        return getHex(android.R.color.system_accent2_400);
    }

    /**
     * Middle step of the secondary accent.
     */
    @TaskerOutputVariable(name = "accent2_500", labelResId = 2131299798, htmlLabelResId = 2131299799)
    public final String getAccent2_500() {
        return getHex(android.R.color.system_accent2_500);
    }

    @TaskerOutputVariable(name = "accent2_600", labelResId = 2131299801, htmlLabelResId = 2131299802)
    public final String getAccent2_600() {
        return getHex(android.R.color.system_accent2_600);
    }

    @TaskerOutputVariable(name = "accent2_700", labelResId = 2131299803, htmlLabelResId = 2131299804)
    public final String getAccent2_700() {
        return getHex(android.R.color.system_accent2_700);
    }

    @TaskerOutputVariable(name = "accent2_800", labelResId = 2131299805, htmlLabelResId = 2131299806)
    public final String getAccent2_800() {
        return getHex(android.R.color.system_accent2_800);
    }

    @TaskerOutputVariable(name = "accent2_900", labelResId = 2131299807, htmlLabelResId = 2131299808)
    public final String getAccent2_900() {
        return getHex(android.R.color.system_accent2_900);
    }

    /**
     * Darkest secondary accent tone, which ends this block.
     */
    @TaskerOutputVariable(name = "accent2_1000", labelResId = 2131299787, htmlLabelResId = 2131299788)
    public final String getAccent2_1000() {
        return getHex(android.R.color.system_accent2_1000);
    }

    /**
     * Accent3 block, the tertiary accent palette, again with thirteen steps from lightest (0) to
     * darkest (1000) in the order the other blocks use.
     */
    @TaskerOutputVariable(name = "accent3_0", labelResId = 2131299809, htmlLabelResId = 2131299810)
    public final String getAccent3_0() {
        return getHex(android.R.color.system_accent3_0);
    }

    /**
     * Step 10 of the tertiary accent.
     */
    @TaskerOutputVariable(name = "accent3_10", labelResId = 2131299811, htmlLabelResId = 2131299816)
    public final String getAccent3_10() {
        return getHex(android.R.color.system_accent3_10);
    }

    @TaskerOutputVariable(name = "accent3_50", labelResId = 2131299823, htmlLabelResId = 2131299826)
    public final String getAccent3_50() {
        return getHex(android.R.color.system_accent3_50);
    }

    @TaskerOutputVariable(name = "accent3_100", labelResId = 2131299812, htmlLabelResId = 2131299815)
    public final String getAccent3_100() {
        return getHex(android.R.color.system_accent3_100);
    }

    @TaskerOutputVariable(name = "accent3_200", labelResId = 2131299817, htmlLabelResId = 2131299818)
    public final String getAccent3_200() {
        return getHex(android.R.color.system_accent3_200);
    }

    @TaskerOutputVariable(name = "accent3_300", labelResId = 2131299819, htmlLabelResId = 2131299820)
    public final String getAccent3_300() {
        return getHex(android.R.color.system_accent3_300);
    }

    @TaskerOutputVariable(name = "accent3_400", labelResId = 2131299821, htmlLabelResId = 2131299822)
    public final String getAccent3_400() {
        return getHex(android.R.color.system_accent3_400);
    }

    /**
     * Middle step of the tertiary accent.
     */
    @TaskerOutputVariable(name = "accent3_500", labelResId = 2131299824, htmlLabelResId = 2131299825)
    public final String getAccent3_500() {
        return getHex(android.R.color.system_accent3_500);
    }

    @TaskerOutputVariable(name = "accent3_600", labelResId = 2131299827, htmlLabelResId = 2131299828)
    public final String getAccent3_600() {
        return getHex(android.R.color.system_accent3_600);
    }

    @TaskerOutputVariable(name = "accent3_700", labelResId = 2131299829, htmlLabelResId = 2131299830)
    public final String getAccent3_700() {
        return getHex(android.R.color.system_accent3_700);
    }

    @TaskerOutputVariable(name = "accent3_800", labelResId = 2131299831, htmlLabelResId = 2131299832)
    public final String getAccent3_800() {
        return getHex(android.R.color.system_accent3_800);
    }

    @TaskerOutputVariable(name = "accent3_900", labelResId = 2131299833, htmlLabelResId = 2131299834)
    public final String getAccent3_900() {
        return getHex(android.R.color.system_accent3_900);
    }

    /**
     * Darkest tertiary tone; the accent palettes end here.
     */
    @TaskerOutputVariable(name = "accent3_1000", labelResId = 2131299813, htmlLabelResId = 2131299814)
    public final String getAccent3_1000() {
        return getHex(android.R.color.system_accent3_1000);
    }

    /**
     * Neutral1 block, the first of two neutral palettes. It uses the same thirteen steps and the
     * same getHex path as the accent blocks.
     */
    @TaskerOutputVariable(name = "neutral1_0", labelResId = 2131299835, htmlLabelResId = 2131299836)
    public final String getNeutral1_0() {
        return getHex(android.R.color.system_neutral1_0);
    }

    /**
     * Step 10 of the first neutral palette.
     */
    @TaskerOutputVariable(name = "neutral1_10", labelResId = 2131299837, htmlLabelResId = 2131299842)
    public final String getNeutral1_10() {
        return getHex(android.R.color.system_neutral1_10);
    }

    @TaskerOutputVariable(name = "neutral1_50", labelResId = 2131299849, htmlLabelResId = 2131299852)
    public final String getNeutral1_50() {
        return getHex(android.R.color.system_neutral1_50);
    }

    @TaskerOutputVariable(name = "neutral1_100", labelResId = 2131299838, htmlLabelResId = 2131299841)
    public final String getNeutral1_100() {
        return getHex(android.R.color.system_neutral1_100);
    }

    @TaskerOutputVariable(name = "neutral1_200", labelResId = 2131299843, htmlLabelResId = 2131299844)
    public final String getNeutral1_200() {
        return getHex(android.R.color.system_neutral1_200);
    }

    @TaskerOutputVariable(name = "neutral1_300", labelResId = 2131299845, htmlLabelResId = 2131299846)
    public final String getNeutral1_300() {
        return getHex(android.R.color.system_neutral1_300);
    }

    @TaskerOutputVariable(name = "neutral1_400", labelResId = 2131299847, htmlLabelResId = 2131299848)
    public final String getNeutral1_400() {
        return getHex(android.R.color.system_neutral1_400);
    }

    /**
     * Middle step of the first neutral palette.
     */
    @TaskerOutputVariable(name = "neutral1_500", labelResId = 2131299850, htmlLabelResId = 2131299851)
    public final String getNeutral1_500() {
        return getHex(android.R.color.system_neutral1_500);
    }

    @TaskerOutputVariable(name = "neutral1_600", labelResId = 2131299853, htmlLabelResId = 2131299854)
    public final String getNeutral1_600() {
        return getHex(android.R.color.system_neutral1_600);
    }

    @TaskerOutputVariable(name = "neutral1_700", labelResId = 2131299855, htmlLabelResId = 2131299856)
    public final String getNeutral1_700() {
        return getHex(android.R.color.system_neutral1_700);
    }

    @TaskerOutputVariable(name = "neutral1_800", labelResId = 2131299857, htmlLabelResId = 2131299858)
    public final String getNeutral1_800() {
        return getHex(android.R.color.system_neutral1_800);
    }

    @TaskerOutputVariable(name = "neutral1_900", labelResId = 2131299859, htmlLabelResId = 2131299860)
    public final String getNeutral1_900() {
        return getHex(android.R.color.system_neutral1_900);
    }

    /**
     * Darkest tone of the first neutral palette.
     */
    @TaskerOutputVariable(name = "neutral1_1000", labelResId = 2131299839, htmlLabelResId = 2131299840)
    public final String getNeutral1_1000() {
        return getHex(android.R.color.system_neutral1_1000);
    }

    /**
     * Neutral2 block, the second neutral palette and the last block. A new tone step needs a
     * getter here and in each of the four blocks above, so that all five palettes keep the same
     * thirteen-step layout.
     */
    @TaskerOutputVariable(name = "neutral2_0", labelResId = 2131299861, htmlLabelResId = 2131299862)
    public final String getNeutral2_0() {
        return getHex(android.R.color.system_neutral2_0);
    }

    /**
     * Step 10 of the second neutral palette.
     */
    @TaskerOutputVariable(name = "neutral2_10", labelResId = 2131299863, htmlLabelResId = 2131299868)
    public final String getNeutral2_10() {
        return getHex(android.R.color.system_neutral2_10);
    }

    @TaskerOutputVariable(name = "neutral2_50", labelResId = 2131299875, htmlLabelResId = 2131299878)
    public final String getNeutral2_50() {
        return getHex(android.R.color.system_neutral2_50);
    }

    @TaskerOutputVariable(name = "neutral2_100", labelResId = 2131299864, htmlLabelResId = 2131299867)
    public final String getNeutral2_100() {
        return getHex(android.R.color.system_neutral2_100);
    }

    @TaskerOutputVariable(name = "neutral2_200", labelResId = 2131299869, htmlLabelResId = 2131299870)
    public final String getNeutral2_200() {
        return getHex(android.R.color.system_neutral2_200);
    }

    @TaskerOutputVariable(name = "neutral2_300", labelResId = 2131299871, htmlLabelResId = 2131299872)
    public final String getNeutral2_300() {
        return getHex(android.R.color.system_neutral2_300);
    }

    @TaskerOutputVariable(name = "neutral2_400", labelResId = 2131299873, htmlLabelResId = 2131299874)
    public final String getNeutral2_400() {
        return getHex(android.R.color.system_neutral2_400);
    }

    /**
     * Middle step of the second neutral palette.
     */
    @TaskerOutputVariable(name = "neutral2_500", labelResId = 2131299876, htmlLabelResId = 2131299877)
    public final String getNeutral2_500() {
        return getHex(android.R.color.system_neutral2_500);
    }

    @TaskerOutputVariable(name = "neutral2_600", labelResId = 2131299879, htmlLabelResId = 2131299880)
    public final String getNeutral2_600() {
        return getHex(android.R.color.system_neutral2_600);
    }

    @TaskerOutputVariable(name = "neutral2_700", labelResId = 2131299881, htmlLabelResId = 2131299882)
    public final String getNeutral2_700() {
        return getHex(android.R.color.system_neutral2_700);
    }

    @TaskerOutputVariable(name = "neutral2_800", labelResId = 2131299883, htmlLabelResId = 2131299884)
    public final String getNeutral2_800() {
        return getHex(android.R.color.system_neutral2_800);
    }

    @TaskerOutputVariable(name = "neutral2_900", labelResId = 2131299885, htmlLabelResId = 2131299886)
    public final String getNeutral2_900() {
        return getHex(android.R.color.system_neutral2_900);
    }

    /**
     * Darkest tone of the second neutral palette and the last of the 65 outputs.
     */
    @TaskerOutputVariable(name = "neutral2_1000", labelResId = 2131299865, htmlLabelResId = 2131299866)
    public final String getNeutral2_1000() {
        return getHex(android.R.color.system_neutral2_1000);
    }
}

/*
 * Holds one enum whose constants each carry a menu label, a size in their kind's base unit and a
 * zero offset. convert turns a value from one constant into another by passing it through that
 * base unit. It accepts any two constants, so callers must pair constants of one kind.
 */
package tai.mengzhu.circle.guide;

/**
 * The converters' units. Each unit has the label its menus show and its size in its kind's base
 * unit (metre, square metre, cubic metre, kilogram, second, kelvin, metre per second, watt, pascal,
 * joule, kilogram per cubic metre, newton); a temperature scale also has its zero in kelvin.
 */
public final class AreaUnitSet {

    public enum Unit {
        LG_KM("千米（km）", 1000), LG_M("米（m）", 1), LG_Dm("分米（dm）", 0.1), LG_CM("厘米（cm）", 0.01),
        LG_MM("毫米（mm）", 1e-3), LG_UM("微米（um）", 1e-6), LG_NM("纳米（nm）", 1e-9),
        LG_INCH("英寸（inch）", 0.0254), LG_INC("英尺（ft）", 0.3048),

        AR_KM("平方千米（k㎡）", 1e6), AR_M("平方米（㎡）", 1), AR_FM("平方分米（d㎡）", 0.01),
        AR_LM("平方厘米（c㎡）", 1e-4), AR_HM("平方毫米（m㎡）", 1e-6), AR_CM("亩（公亩）", 100),
        AR_Q("顷（ha）", 1e4), AR_YM("英亩（acre）", 4046.8564224), AR_YL("平方英里（sq.mi）", 2589988.110336),
        AR_YC("平方英尺（sq.ft）", 0.09290304),

        VO_KM("立方千米（km）", 1e9), VO_M("立方米（m）", 1), VO_FM("立方分米（dm）", 1e-3),
        VO_CM("立方厘米（cm）", 1e-6), VO_HM("立方毫米（mm³）", 1e-9), VO_L("升（l）", 1e-3),
        VO_UKGAL("英制加仑（uk gal）", 4.54609e-3), VO_USGAL("美制加仑（us gal）", 3.785411784e-3),
        VO_MOZ("美制液体盎司（oz）", 2.95735295625e-5), VO_YOZ("英制液体盎司（oz）", 2.84130625e-5),

        EG_T("吨（t）", 1000), EG_KG("千克（kg）", 1), EG_G("克（g）", 1e-3), EG_MG("毫克（mg）", 1e-6),
        EG_UG("微克（ug）", 1e-9), EG_LB("磅（lbs）", 0.45359237), EG_OZ("盎司（oz）", 0.028349523125),
        EG_CT("克拉（ct）", 2e-4),

        /**
         * A year is taken as 365 days, 31536000 s, so one week converts to 7/365 of a year; the
         * int product fits easily.
         */
        TM_YR("年（yr）", 365 * 86400), TM_WEEK("周（week）", 7 * 86400), TM_DAY("天（day）", 86400),
        TM_H("时（h）", 3600), TM_MIN("分（min）", 60), TM_S("秒（s）", 1), TM_MS("毫秒（ms）", 1e-3),
        TM_US("微秒（μs）", 1e-6),

        /**
         * The base is kelvin, reached as value * size + zero: 212 °F gives 212 * 5/9 + 459.67 *
         * 5/9 = 373.15 K, and 80 °Re gives 80 * 1.25 + 273.15 = 373.15 K.
         */
        SH_S("摄氏(°C)", 1, 273.15), HU_S("华氏(°F)", 5.0 / 9, 459.67 * 5 / 9), KA_S("开氏(°K)", 1, 0),
        LA_S("兰氏(°R)", 5.0 / 9, 0), LE_S("列氏(°Re)", 1.25, 273.15),

        /**
         * Mach is fixed at 340.3 m/s, and km/h uses 1/3.6 with double division, so 36 km/h is 10
         * m/s, or 10/340.3 Mach.
         */
        M_S("米/秒", 1), KM_S("千米/秒", 1000), KM_H("千米/时", 1 / 3.6), M_H("马赫", 340.3),
        YL_H("英里/时", 0.44704), YC_S("英寸/秒", 0.0254),

        W_S("瓦(W)", 1), KW_S("千瓦(kW)", 1000), YZML_H("英制马力(hp)", 745.69987158227022),
        MZML_H("米制马力(ps)", 735.49875), GJ_H("公斤·米/秒(kg·m/s)", 9.80665),
        YR_H("英热单位/秒(Btu/s)", 1055.05585262),

        P_KP("千帕（kpa）", 1000), P_P("帕斯卡（Pa）", 1), P_B("标准大气压（atm）", 101325),
        P_HGZ("毫米汞柱（mmHg）", 133.322387415), P_BA("巴（bar）", 1e5),

        EN_PA("千卡（kcal）", 4186.8), EN_J("焦耳（J）", 1), EN_GJ("公斤·米（kg·m）", 9.80665),
        EN_MZML("米制马力·时（ps·h）", 735.49875 * 3600), EN_YZML("英制马力·时（hs·h）", 745.69987158227022 * 3600),
        /**
         * The two kW·h units share the size 3.6e6, so their rows always show the same value.
         */
        EN_KWH("千瓦·时（kW·h）", 3.6e6), EN_D("度（kW·h）", 3.6e6), EN_K("卡（cal）", 4.1868),
        EN_RY("英热单位（btu）", 1055.05585262),

        L_M("千克/立方厘米（kg/cm³）", 1e6), F_M("千克/立方分米（kg/dm³）", 1000), M_M("千克/立方米（kg/m³）", 1),

        cow_kn("千牛(kN)", 1000), cow_n("牛(N)", 1), cow_kgf("千克力(kgf)", 9.80665), cow_gf("克力(gf)", 9.80665e-3),
        cow_tf("公吨力(tf)", 9806.65);

        private final String label;
        private final double size;
        private final double zero;

        /**
         * A zero of 0 makes every non-temperature unit a plain scale factor, so the offsets cancel
         * out in convert.
         */
        Unit(String label, double size) {
            this(label, size, 0);
        }

        Unit(String label, double size, double zero) {
            this.label = label;
            this.size = size;
            this.zero = zero;
        }

        public String getLabel() {
            return label;
        }

        /** The value, given in unit from, in this unit. */
        public double convert(double value, Unit from) {
            // For example, 100 °C to °F: 100 * 1 + 273.15 = 373.15 K, minus 459.67 * 5/9 is
            // 117.78, and divided by 5/9 that is 212. For units without an offset the result is
            // just value * from.size / size.
            return (value * from.size + from.zero - zero) / size;
        }
    }
}

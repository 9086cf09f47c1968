/*
 * Holds fixed integer id arrays as public static fields, one per styleable group, with no methods
 * or instance state, and the abstract class is only read through those fields. Within every array
 * the values ascend, and values near 16.8 million come ahead of those near 2.13 billion. The same
 * id often recurs in several arrays. Inserting or removing a value shifts the index of every later
 * entry in that array.
 */
package app.core;

// Attribute id arrays of styleable resources.
public abstract class StyleableIds {

    /**
     * 29 entries, indexes 0 to 28. Five values also appear in instanceofAttrs, and the run
     * 2130968817 to 2130968822, plus 2130969181, 2130969297, 2130969425 and 2130969535, recur in
     * staticAttrs.
     */
    public static final int[] elseAttrs = {
            2130968647,
            2130968654,
            2130968655,
            2130968817,
            2130968818,
            2130968819,
            2130968820,
            2130968821,
            2130968822,
            2130968858,
            2130968883,
            2130968884,
            2130968910,
            2130969014,
            2130969020,
            2130969026,
            2130969027,
            2130969030,
            2130969050,
            2130969065,
            2130969181,
            2130969247,
            2130969297,
            2130969317,
            2130969318,
            2130969425,
            2130969428,
            2130969535,
            2130969545,
    };

    /**
     * A single entry, so its only valid index is 0.
     */
    public static final int[] abstractAttrs = {
            16842931,
    };

    /**
     * Also a single entry at index 0, with a different value from abstractAttrs.
     */
    public static final int[] defaultAttrs = {
            16843071,
    };

    /**
     * Six entries, and every one except 2130968779 is shared with elseAttrs.
     */
    public static final int[] instanceofAttrs = {
            2130968647,
            2130968654,
            2130968779,
            2130969014,
            2130969428,
            2130969545,
    };

    /**
     * Eight entries, indexes 0 to 7. The value 16842994 at index 0 also sits at index 1 of
     * tryAttrs.
     */
    public static final int[] packageAttrs = {
            16842994,
            2130968704,
            2130968705,
            2130969170,
            2130969171,
            2130969244,
            2130969377,
            2130969379,
    };

    /**
     * Four entries, and index 0 holds the only value below 2.13 billion.
     */
    public static final int[] protectedAttrs = {
            16843033,
            2130969403,
            2130969533,
            2130969534,
    };

    /**
     * Four entries. The value 16843074 at index 0 is also index 2 of catchAttrs, and it is
     * followed by the consecutive values 2130969530 to 2130969532.
     */
    public static final int[] continueAttrs = {
            16843074,
            2130969530,
            2130969531,
            2130969532,
    };

    /**
     * Seven entries. The value 16842804 at index 0 also opens gotoAttrs, and the rest form two
     * consecutive runs, 16843117 to 16843120 and 16843666 to 16843667.
     */
    public static final int[] caseAttrs = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667,
    };

    /**
     * 22 entries, indexes 0 to 21. The values 2130968981, 2130968991, 2130969474 and 2130969508
     * found here are also the last four entries of strictfpAttrs.
     */
    public static final int[] gotoAttrs = {
            16842804,
            2130968641,
            2130968642,
            2130968643,
            2130968644,
            2130968645,
            2130968892,
            2130968893,
            2130968894,
            2130968895,
            2130968897,
            2130968898,
            2130968899,
            2130968900,
            2130968913,
            2130968959,
            2130968981,
            2130968991,
            2130969088,
            2130969164,
            2130969474,
            2130969508,
    };

    /**
     * The largest group, with 127 entries and indexes 0 to 126. Two small values lead, followed by
     * long consecutive runs such as 2130968578 to 2130968590 and 2130969595 to 2130969604.
     */
    public static final int[] breakAttrs = {
            16842839,
            16842926,
            2130968578,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968592,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968615,
            2130968618,
            2130968619,
            2130968620,
            2130968621,
            2130968640,
            2130968680,
            2130968697,
            2130968698,
            2130968699,
            2130968700,
            2130968701,
            2130968707,
            2130968708,
            2130968734,
            2130968741,
            2130968785,
            2130968786,
            2130968787,
            2130968788,
            2130968789,
            2130968790,
            2130968791,
            2130968798,
            2130968799,
            2130968806,
            2130968830,
            2130968874,
            2130968879,
            2130968880,
            2130968885,
            2130968887,
            2130968902,
            2130968903,
            2130968906,
            2130968907,
            2130968909,
            2130969026,
            2130969044,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969177,
            2130969178,
            2130969179,
            2130969180,
            2130969272,
            2130969273,
            2130969274,
            2130969296,
            2130969298,
            2130969325,
            2130969327,
            2130969328,
            2130969329,
            2130969353,
            2130969358,
            2130969360,
            2130969361,
            2130969390,
            2130969391,
            2130969440,
            2130969485,
            2130969487,
            2130969488,
            2130969489,
            2130969491,
            2130969492,
            2130969493,
            2130969494,
            2130969502,
            2130969503,
            2130969547,
            2130969548,
            2130969549,
            2130969550,
            2130969580,
            2130969595,
            2130969596,
            2130969597,
            2130969598,
            2130969599,
            2130969600,
            2130969601,
            2130969602,
            2130969603,
            2130969604,
    };

    /**
     * A single entry at index 0, whose value occurs in no other array.
     */
    public static final int[] throwsAttrs = {
            2130968625,
    };

    /**
     * Four entries, and after 16843016 come the consecutive values 2130968731 to 2130968733.
     */
    public static final int[] publicAttrs = {
            16843016,
            2130968731,
            2130968732,
            2130968733,
    };

    /**
     * Four entries, with 2130968709 and 2130968710 adjacent at indexes 2 and 3.
     */
    public static final int[] returnAttrs = {
            16843015,
            2130968702,
            2130968709,
            2130968710,
    };

    /**
     * Nine entries. The value 16842927 at index 0 is also the first entry of staticAttrs, and
     * 2130968884 is shared with elseAttrs.
     */
    public static final int[] superAttrs = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130968884,
            2130968886,
            2130969214,
            2130969372,
    };

    /**
     * Two consecutive values, at indexes 0 and 1.
     */
    public static final int[] implementsAttrs = {
            16843436,
            16843437,
    };

    /**
     * Six entries, and every one except 16843232 is also present in finalAttrs.
     */
    public static final int[] extendsAttrs = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232,
    };

    /**
     * 23 entries, indexes 0 to 22, and the first 13 are the smaller values. The values 16843233 to
     * 16843237 form a consecutive run.
     */
    public static final int[] finalAttrs = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968591,
            2130968611,
            2130968613,
            2130968627,
            2130968816,
            2130969037,
            2130969038,
            2130969253,
            2130969371,
            2130969552,
    };

    /**
     * Nine entries. The value 16842926 at index 0 is also index 1 of breakAttrs, and it is
     * followed by the run 16843052 to 16843057.
     */
    public static final int[] whileAttrs = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969314,
            2130969423,
    };

    /**
     * Three entries, and 16843126 at index 0 is also index 1 of constAttrs.
     */
    public static final int[] thisAttrs = {
            16843126,
            16843465,
            2130969263,
    };

    /**
     * Two entries, both among the large values, at indexes 0 and 1.
     */
    public static final int[] interfaceAttrs = {
            2130969265,
            2130969271,
    };

    /**
     * 17 entries, indexes 0 to 16, and 16842970 at index 0 is also index 1 of transientAttrs.
     */
    public static final int[] classAttrs = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968772,
            2130968807,
            2130968867,
            2130968998,
            2130969039,
            2130969089,
            2130969322,
            2130969323,
            2130969351,
            2130969352,
            2130969424,
            2130969432,
            2130969586,
    };

    /**
     * Five entries, and the last one, 2130969297, also appears in elseAttrs and staticAttrs.
     */
    public static final int[] constAttrs = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969297,
    };

    /**
     * 14 entries, indexes 0 to 13. Three smaller values lead, then come the larger ones, including
     * the run 2130969524 to 2130969526.
     */
    public static final int[] catchAttrs = {
            16843044,
            16843045,
            16843074,
            2130969376,
            2130969397,
            2130969436,
            2130969437,
            2130969441,
            2130969524,
            2130969525,
            2130969526,
            2130969556,
            2130969561,
            2130969562,
    };

    /**
     * 16 entries, indexes 0 to 15. The first twelve are the smaller values, beginning with the run
     * 16842901 to 16842904.
     */
    public static final int[] strictfpAttrs = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130968981,
            2130968991,
            2130969474,
            2130969508,
    };

    /**
     * 30 entries, indexes 0 to 29, making it second in size only to breakAttrs. The values
     * 2130969537 to 2130969544 form the longest consecutive run here.
     */
    public static final int[] staticAttrs = {
            16842927,
            16843072,
            2130968703,
            2130968780,
            2130968781,
            2130968817,
            2130968818,
            2130968819,
            2130968820,
            2130968821,
            2130968822,
            2130969181,
            2130969182,
            2130969205,
            2130969215,
            2130969245,
            2130969246,
            2130969297,
            2130969425,
            2130969426,
            2130969427,
            2130969535,
            2130969537,
            2130969538,
            2130969539,
            2130969540,
            2130969541,
            2130969542,
            2130969543,
            2130969544,
    };

    /**
     * Five entries, and 16842752 at index 0 is the smallest value in the whole class.
     */
    public static final int[] transientAttrs = {
            16842752,
            16842970,
            2130969267,
            2130969270,
            2130969518,
    };

    /**
     * Three entries, with 2130968656 and 2130968657 adjacent at indexes 1 and 2.
     */
    public static final int[] importAttrs = {
            16842964,
            2130968656,
            2130968657,
    };

    /**
     * Three entries, all smaller values. The value 16842960 also occurs in extendsAttrs and
     * finalAttrs, and 16842994 occurs in packageAttrs.
     */
    public static final int[] tryAttrs = {
            16842960,
            16842994,
            16842995,
    };
}

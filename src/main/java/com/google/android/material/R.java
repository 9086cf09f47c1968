package com.google.android.material;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}
  }

  public static final class animator {
    private animator() {}
  }

  public static final class attr {
    private attr() {}
  }

  public static final class bool {
    private bool() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class integer {
    private integer() {}
  }

  public static final class interpolator {
    private interpolator() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class plurals {
    private plurals() {}
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    private styleable() {}

    public static final int else_[] = new int[] {
        16842964,16843919,16844096,2130968910,2130968935,2130969161,2130969162,2130969419
      };
    public static final int abstract_[] = new int[] {
        2130969158,2130969159
      };
    public static final int default_[] = new int[] {
        2130968648,2130968658,2130968660,2130969028,2130969206,2130969252,2130969579
      };
    public static final int instanceof_[] = new int[] {
        16843840,2130968656,2130968667,2130968668,2130968669,2130968670,2130968671,2130968673
      ,2130968674,2130968675,2130968997,2130969364,2130969367
      };
    public static final int package__2[] = new int[] {
        2130969096,2130969097
      };
    public static final int protected_[] = new int[] {
        2130968665,2130968666
      };
    public static final int continue_[] = new int[] {
        2130968665
      };
    public static final int case_[] = new int[] {
        16843017,16843264,2130968993
      };
    public static final int goto_[] = new int[] {
        16843296
      };
    public static final int break_[] = new int[] {
        16842964,16843191,16843192,16843193,16843194,16843237,2130968656,2130968657
      ,2130968837,2130968910,2130969030,2130969032,2130969033,2130969034,2130969037
      ,2130969038,2130969340,2130969364,2130969367,2130969421,2130969422
      };
    public static final int throws_[] = new int[] {
        16843277,2130968862,2130968863,2130968864,2130968865,2130969326,2130969609
      ,2130969610,2130969611
      };
    public static final int public_[] = new int[] {
        16843191,16843192,16843193,16843194,2130969058,2130969067,2130969068,2130969075
      ,2130969076,2130969080
      };
    public static final int return_[] = new int[] {
        2130968709,2130969576
      };
    public static final int super_[] = new int[] {
        2130968709,2130969576
      };
    public static final int implements_[] = new int[] {
        2130969364,2130969367
      };
    public static final int extends_[] = new int[] {
        16844159,2130969164
      };
    public static final int final_[] = new int[] {
        16842804,16844159,2130969164
      };
    public static final int while_[] = new int[] {
        2130968672
      };
    public static final int this_[] = new int[] {
        2130968832,2130968833,2130968834,2130968835,2130968836,2130968838,2130968839,2130968840
      ,2130968841,2130968842
      };
    public static final int interface_[] = new int[] {
        16843039,2130968612,2130968632,2130968653,2130968656,2130968657,2130968910,2130969204
      };
    public static final int class_[] = new int[] {
        16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106
      ,16843107,16843108,16843692,16844165,2130968981,2130968991,2130969474
      ,2130969508
      };
    public static final int const_[] = new int[] {
        2130969506
      };
    public static final int catch_[] = new int[] {
        16842766,16842906,16843088,2130968685,2130968686,2130968687,2130968688,2130968689
      ,2130968690,2130968691,2130968692,2130968693,2130968694,2130968695,2130968843
      ,2130968844,2130968845,2130968846,2130968847,2130968848,2130968916,2130968917
      ,2130968918,2130968919,2130968920,2130968921,2130968927,2130968928,2130968929
      ,2130968930,2130968931,2130968932,2130968933,2130969015,2130969016,2130969017
      ,2130969018,2130969022,2130969023,2130969024,2130969025,2130969275,2130969276
      ,2130969277,2130969278,2130969279,2130969290,2130969291,2130969292,2130969311
      ,2130969312,2130969313,2130969364,2130969367,2130969406,2130969407,2130969408
      ,2130969409,2130969410,2130969429,2130969430,2130969431
      };
    public static final int strictfp_[] = new int[] {
        16842804,2130968922,2130968923
      };
  }

  public static final class xml {
    private xml() {}
  }
}

package com.google.android.a;

public final class c 
{
    /**
     * Always zero; reading it makes the static block below run.
     */
    public static final int else_;
	
    static 
	{
        else_ = 0;
        // Touches the class loader while the class is initialized
        c.class.getClassLoader();
    }
	
    private c() 
	{
	
    }
}

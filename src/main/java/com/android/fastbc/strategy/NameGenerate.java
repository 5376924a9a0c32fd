/*
 * Produces a name on each call by picking, at random, either the fixed-digit strategy or the
 * timestamp strategy.
 */
package com.android.fastbc.strategy;

import com.android.fastbc.strategy.name.INameCreate;
import com.android.fastbc.strategy.name.NameStNum;
import com.android.fastbc.strategy.name.NameStTime;

import java.util.Random;

public class NameGenerate {
    private static INameCreate[] creates = {
            new NameStNum(),
            new NameStTime()
    };
    public static String getName(){
        return creates[new Random().nextInt(creates.length)].genName();
    }
}

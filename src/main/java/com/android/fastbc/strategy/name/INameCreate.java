/*
 * Strategy contract for producing a name string, used by NameGenerate's random pick.
 */
package com.android.fastbc.strategy.name;

public interface INameCreate {
    String genName();
}

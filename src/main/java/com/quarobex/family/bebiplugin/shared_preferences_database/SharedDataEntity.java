/*
 * Holds one stored value: its key, the Java class name of the value, and one nullable field for
 * each supported type. The Map.Entry constructor picks a setter by the value's exact class. Each
 * setter records that class name so typed queries can filter on it.
 */
package com.quarobex.family.bebiplugin.shared_preferences_database;

import android.util.Log;

import com.quarobex.family.bebiplugin.BebiPluginController;

import java.util.Map;

public class SharedDataEntity {
    public String entity_key;

    public String value_type_string;

    public String string_value;

    public Float float_value;

    public Integer int_value;

    public Boolean bool_value;

    public SharedDataEntity(){

    }

    public SharedDataEntity(String key){
        this.entity_key = key;
    }

    /**
     * The key comes from toString, and a null value throws. Values of other classes, such as Long
     * or Double, are only logged, which leaves the type and every value field null.
     */
    public SharedDataEntity(Map.Entry entry)
    {
        entity_key = entry.getKey().toString();
        if(String.class == entry.getValue().getClass()){
            SetStringValue((String) entry.getValue());
        }
        else if(Boolean.class == entry.getValue().getClass()) {
            SetBooleanValue((Boolean) entry.getValue());
        }   //Int
        else if(Integer.class == entry.getValue().getClass()) {
            SetIntegerValue((Integer)  entry.getValue());
        }//Float
        else if(Float.class == entry.getValue().getClass()){
            SetFloatValue((Float) entry.getValue());
        }else{
            Log.e(BebiPluginController.TAG, "SharedDataEntity: Type is not supporter "+ entry.getValue().getClass().getName());
        }
    }

    /**
     * Each setter writes only its own field plus the type name, such as "java.lang.Boolean",
     * leaving the other fields as they are. The value must be non-null because getClass is called
     * on it.
     */
    public void SetBooleanValue(Boolean value) {
        value_type_string = value.getClass().getName();
        bool_value = value;
    }

    public void SetFloatValue(Float value) {
        value_type_string = value.getClass().getName();
        float_value = value;
    }

    public void SetIntegerValue(Integer value) {
        value_type_string = value.getClass().getName();
        int_value = value;
    }

    public void SetStringValue(String value) {
        value_type_string = value.getClass().getName();
        string_value = value;
    }
}

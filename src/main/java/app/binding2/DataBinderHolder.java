/*
 * Holds one shared DataBinderMapperImpl, created when this class is first initialized.
 */
package app.binding2;

import androidx.databinding.DataBinderMapperImpl;

public abstract class DataBinderHolder {

    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
}

/*
 * Creates JIDE bean properties for a Setting. The constructor introspects the class of the
 * setting's bean, instantiating it if needed, using the setting's own property descriptors. Both
 * factory methods return InstallerBeanProperty objects that hold this introspector and read the
 * setting through it.
 */
package com.install4j.gui.views.installer.beans;

import com.install4j.config.model.Setting;
import com.jidesoft.introspector.BeanIntrospector;
import com.jidesoft.introspector.BeanProperty;

import java.beans.PropertyDescriptor;

/**
 * Bean introspector that creates {@link InstallerBeanProperty} instances bound to a setting.
 */
public class InstallerBeanIntrospector extends BeanIntrospector {
    /**
     * Mutable because the created properties read it through getConfig(); setConfig therefore
     * retargets every property built by this introspector.
     */
    private Setting config;

    public InstallerBeanIntrospector(Setting config) {
        super(config.getOrInstantiateBean().getClass(), config.getPropertyDescriptors());
        this.config = config;
    }

    public Setting getConfig() {
        return config;
    }

    public void setConfig(Setting config) {
        this.config = config;
    }

    protected BeanProperty createBeanProperty(PropertyDescriptor pd) {
        return new InstallerBeanProperty(pd, this);
    }

    protected BeanProperty createBeanProperty(String name, Class<?> type)
    {
        return new InstallerBeanProperty(name, this, type);
    }

}

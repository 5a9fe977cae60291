// Stand-in for the desktop tool's BeanList (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

/** The beans of one kind in the project; listeners hear of each bean added, removed or replaced. */
public class BeanList<T> {
    private final java.util.List<Runnable> listeners = new java.util.ArrayList<>();
    private final java.util.List<T> beans = new java.util.ArrayList<T>() {
        public boolean add(T bean) { super.add(bean); changed(); return true; }
        public void add(int index, T bean) { super.add(index, bean); changed(); }
        public T remove(int index) { T bean = super.remove(index); changed(); return bean; }
        public T set(int index, T bean) { T old = super.set(index, bean); changed(); return old; }
    };
    public java.util.List<T> getBeans() { return beans; }
    public java.util.List<T> getEntries() { return beans; }
    public void replace(int index, T bean) { beans.set(index, bean); }
    public void addChangeListener(Runnable listener) { listeners.add(listener); }
    private void changed() { for (Runnable listener : listeners) listener.run(); }
}

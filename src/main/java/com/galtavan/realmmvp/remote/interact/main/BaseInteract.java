package com.galtavan.realmmvp.remote.interact.main;

import com.galtavan.realmmvp.remote.interact.source.IBaseInteraction;
import com.galtavan.realmmvp.utils.action.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interactor base: owns the API connector and the store, caches the common (login) data and keeps
 * the class-keyed listeners of the event bus.
 */
public abstract class BaseInteract<Data, Connector, Store> implements IBaseInteraction<Data> {
    protected final Connector mConnector;
    protected final Store mStore;
    public Data mCommonData;
    private final Map<Class<?>, List<Action1<?>>> mActions = new HashMap<>();

    public BaseInteract(Connector connector, Store store) {
        mConnector = connector;
        mStore = store;
    }

    public Connector getConnector() {
        return mConnector;
    }

    public Store getStore() {
        return mStore;
    }

    @Override
    public Data getData() {
        return mCommonData;
    }

    /**
     * Registering the same action twice for one class keeps one entry.
     */
    @Override
    public <T> void register(Class<T> clazz, Action1<T> action) {
        synchronized (mActions) {
            List<Action1<?>> actions = mActions.get(clazz);
            if (actions == null) {
                actions = new ArrayList<>();
                mActions.put(clazz, actions);
            }
            if (!actions.contains(action)) {
                actions.add(action);
            }
        }
    }

    @Override
    public <T> void unregister(Class<T> clazz, Action1<T> action) {
        synchronized (mActions) {
            List<Action1<?>> actions = mActions.get(clazz);
            if (actions != null) {
                actions.remove(action);
                if (actions.isEmpty()) {
                    mActions.remove(clazz);
                }
            }
        }
    }

    /**
     * Delivers to a copy of the list, so an action may unregister itself while it runs.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> void post(Class<T> clazz, T data) {
        List<Action1<?>> actions;
        synchronized (mActions) {
            List<Action1<?>> registered = mActions.get(clazz);
            if (registered == null) {
                return;
            }
            actions = new ArrayList<>(registered);
        }
        for (Action1<?> action : actions) {
            ((Action1<T>) action).call(data);
        }
    }
}

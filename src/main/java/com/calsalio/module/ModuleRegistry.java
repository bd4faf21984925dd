/*
 * Keeps one process-wide map from integer id to module, filled by the register methods and read by
 * getModule. register keys a module by its own getModuleId and registerWithId by a chosen id. The
 * two class-based methods build an instance and pass it to registerWithId. Registering under an id
 * already present replaces the earlier module.
 */
package com.calsalio.module;

import com.calsalio.module.base.ModuleIdentity;
import com.calsalio.module.wifi.WifiUtils;

import java.util.HashMap;
import java.util.Map;

public class ModuleRegistry {
    /**
     * Volatile, so a thread that passes the unlocked null check sees a fully built registry.
     */
    private static volatile ModuleRegistry instance = null;

    private Map<Integer,ModuleIdentity> modules=new HashMap<>();

    private ModuleRegistry() {
    }

    public static ModuleRegistry getInstance() {
        if (instance == null) {
            synchronized (ModuleRegistry.class) {
                // Checked again inside the lock, so two threads that both saw null still build
                // only one registry.
                if (instance == null) {
                    instance=new ModuleRegistry();
                }
            }

        }
        return instance;
    }

    public void register(ModuleIdentity module) {
        try {
            // A null module is ignored, and any exception is printed and swallowed, so callers get
            // no failure signal.
            if (module == null)
                return;

            int id = module.getModuleId();
            if(modules.containsKey(id)){
                modules.remove(id);
            }
            modules.put(id,module);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerWithId(int id,ModuleIdentity module) {
        try {
            if (module == null)
                return;

            if(modules.containsKey(id)){
                modules.remove(id);
            }
            modules.put(id,module);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerClass(Class clazz){
        try{
            // Needs a public no-arg constructor and a class that is a ModuleIdentity; otherwise
            // the catch prints the error and nothing is registered.
            ModuleIdentity m=(ModuleIdentity)Class.forName(clazz.getName()).getConstructor().newInstance();
            if(m==null)
                throw new Exception("registerModule failed.");
            registerWithId(m.getModuleId(),m);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void registerClassWithId(int id,Class clazz){
        try{
            ModuleIdentity m=(ModuleIdentity)Class.forName(clazz.getName()).getConstructor().newInstance();
            if(m==null)
                throw new Exception("registerModule failed.");
            registerWithId(id,m);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public <T extends ModuleIdentity> T getModule(int id) {
        // Gives null for an unknown id; the cast is unchecked, so a wrong T fails only where the
        // caller assigns the result.
        return (T)modules.get(id);
    }

    /**
     * The id is not reserved: it is only unused until something is registered under it, so two
     * calls in a row may return the same id.
     */
    public int generateId(){
        int id;
        // draw a new id until one is found that is not registered yet
        do{
            id= WifiUtils.randomInt(Integer.MAX_VALUE);
        }while(modules.containsKey(id));
        return id;
    }
}

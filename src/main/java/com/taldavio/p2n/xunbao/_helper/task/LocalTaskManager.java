/*
 * Keeps an in-memory index from beacon id to the sub-tasks bound to it, mirrored in a temporary
 * database of sub-task rows and sub-task/beacon link rows, plus a set of beacon ids marked active.
 * receiveTask builds sub-tasks and their links, setShakeCount and deleteSubTask change them, and
 * the scanner callbacks (onBeaconChanged, updateBeaconRange) adjust the active set.
 * getRecommendedSubTasks checks the active set against the scanner's current device list and
 * returns the tasks of one in-range beacon. Changes are reported back through the scanner's
 * onTasksChanged.
 */
package com.taldavio.p2n.xunbao._helper.task;

import android.text.TextUtils;

import com.taldavio.p2n.frame.util.DbUtils;
import com.taldavio.p2n.frame.util.Logger;
import com.taldavio.p2n.xunbao._common.entity.TaskReceive;
import com.taldavio.p2n.xunbao._common.entity.dao.BeaconDao;
import com.taldavio.p2n.xunbao._common.entity.dao.SubTaskBeaconsDao;
import com.taldavio.p2n.xunbao._common.entity.dao.SubTaskDao;
import com.taldavio.p2n.xunbao._helper.AccountManager;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconDevice;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconScanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalTaskManager implements TaskManager {

    /**
     * Created eagerly when the class initialises, so the constructor's database load runs once,
     * with the login state at that moment; after a later login, tasks arrive only through
     * receiveTask or replaceTaskList.
     */
    private static final TaskManager instance = new LocalTaskManager();

    /**
     * 各个beacon对应的可点击的subTaskDaos
     */
    private Map<String, Set<SubTaskDao>> subTasksByBeacon;

    /**
     * 有subTask的beacon
     */
    private Set<String> activeBeaconIds;

    private LocalTaskManager() {
        this.subTasksByBeacon = new HashMap<>();
        this.activeBeaconIds = new HashSet<>();
        // Only the beacon-to-sub-task index is restored from the link table; activeBeaconIds
        // starts empty and is filled later by receiveTask, onBeaconChanged or deleteSubTask.
        if (AccountManager.getInstance().isLoggedIn()) {
            Map<String, SubTaskDao> loaded = new HashMap<>();
            List<SubTaskBeaconsDao> subTaskBeaconsDaos = DbUtils.getTempDb().findAll(SubTaskBeaconsDao.class);
            for (SubTaskBeaconsDao subTaskBeaconsDao : subTaskBeaconsDaos) {
                String beaconId = subTaskBeaconsDao.getBeaconId();
                Set<SubTaskDao> subTaskDaos = subTasksByBeacon.get(beaconId);
                if (subTaskDaos == null) {
                    subTaskDaos = new HashSet<>();
                    subTasksByBeacon.put(beaconId, subTaskDaos);
                }
                // The same SubTaskDao id bound to several beacons is loaded once, so every beacon's
                // set holds the one object, as receiveTask binds it, and a shake count set on it
                // holds for all of them.
                SubTaskDao subTaskDao = loaded.get(subTaskBeaconsDao.getSubTaskId());
                if (subTaskDao == null) {
                    subTaskDao = DbUtils.getTempDb().findById(subTaskBeaconsDao.getSubTaskId(), SubTaskDao.class);
                    loaded.put(subTaskBeaconsDao.getSubTaskId(), subTaskDao);
                }
                subTaskDaos.add(subTaskDao);
            }
        }
    }

    /**
     * Linear search across every beacon's set that returns the first object with a matching id, or
     * null; deleteSubTask uses it to find a chain successor.
     */
    private SubTaskDao findSubTaskById(String subtaskId) {
        SubTaskDao next;
        for (Set<SubTaskDao> subTaskDaos : subTasksByBeacon.values()) {
            for (Iterator<SubTaskDao> iterator = subTaskDaos.iterator(); iterator.hasNext(); ) {
                next = iterator.next();
                if (next.getId().equals(subtaskId)) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Builds a sub-task from the server bean, with the current shake count equal to the initial
     * one. It inserts the row on first receipt and otherwise writes these values over the stored
     * row. Callers put the returned object, not a database copy, into the index.
     */
    private SubTaskDao createSubTask(String hostName, TaskReceive.BodyTaskBean subTaskBean, String preId, String nextId) {
        SubTaskDao subTaskDao;
        subTaskDao = new SubTaskDao();
        subTaskDao.setId(subTaskBean.getId());
        subTaskDao.setInitialShakeCount(subTaskBean.getShakeCount());
        subTaskDao.setCurrentShakeCount(subTaskBean.getShakeCount());
        subTaskDao.setPreId(preId);
        subTaskDao.setNextId(nextId);
        subTaskDao.setDate(new Date());
        subTaskDao.setHostName(hostName);
        subTaskDao.setImage(subTaskBean.getImage());
        subTaskDao.setName(subTaskBean.getName());
        SubTaskDao subTaskDaoFromDb = DbUtils.getTempDb().findById(subTaskBean.getId(), SubTaskDao.class);
        if (subTaskDaoFromDb == null) {
            // 任务首次被获取，保存服务器上获取到的信息到数据库
            DbUtils.getTempDb().save(subTaskDao);
        } else {
            // 已存在则更新数据库中的任务
            Logger.error("LocalTaskManager", "该任务已存在数据库, subTask = " + subTaskDao);
            DbUtils.getTempDb().update(subTaskDao);
        }
        return subTaskDao;
    }

    public static TaskManager getInstance() {
        return instance;
    }


    /**
     * 把任务和beacon绑定
     */
    private void bindBeacon(String subTaskId, String beaconId) {
        // The link row id is derived from both ids, so receiving the same pairing again finds the
        // existing row and only logs instead of saving a second one.
        String tempTaskBeaconId = SubTaskBeaconsDao.generateId(subTaskId, beaconId);
        SubTaskBeaconsDao taskBeaconsDao = DbUtils.getTempDb().findById(tempTaskBeaconId, SubTaskBeaconsDao.class);
        if (taskBeaconsDao != null) {
            Logger.error("LocalTaskManager", "已经存在此对联系 ,taskBeaconsDao = " + taskBeaconsDao);
        } else {
            taskBeaconsDao = new SubTaskBeaconsDao(subTaskId, beaconId);
            DbUtils.getTempDb().save(taskBeaconsDao);
        }
    }

    /**
     * 判断当前beacon是否有可点击的元素
     */
    private void refreshBeaconState(String beaconId) {
        // A beacon stays active while at least one of its sub-tasks has a current shake count
        // above zero; a beacon with no entry, or whose tasks are all at zero, is removed. Range is
        // not checked here.
        if (subTasksByBeacon.containsKey(beaconId)) {
            Set<SubTaskDao> subTaskDaos = subTasksByBeacon.get(beaconId);
            for (int i = 0; i < subTaskDaos.size(); i++) {
                for (SubTaskDao subTaskDao : subTaskDaos) {
                    if (subTaskDao.getCurrentShakeCount() > 0) {
                        activeBeaconIds.add(beaconId);
                        return;
                    }
                }
            }
        }
        activeBeaconIds.remove(beaconId);
    }

    /**
     * 判断任务关联的beacon是否在范围以内
     */
    private void markBeaconInRange(String beaconId) {
        // Marks the beacon active only if the scanner's current device list holds a device with
        // the same generated id, and notifies once. The list is locked while it is walked. A
        // beacon that is out of range stays unmarked until a later onBeaconChanged.
        List<BeaconDevice> devices = BeaconScanner.getInstance().getDevices();
        synchronized (devices) {
            for (BeaconDevice device : devices) {
                String generateBeaconId = SubTaskBeaconsDao.generateBeaconId(device);
                if (generateBeaconId.equals(beaconId)) {
                    activeBeaconIds.add(beaconId);
                    notifyListener();
                    break;
                }
            }
        }
    }

    /**
     * 返回activeBeaconIds中当前被扫描到的beacon，没有则返回null
     */
    private String findInRangeBeaconId() {
        // Returns the first active id that the scanner also sees. HashSet order is unspecified, so
        // with several such beacons, which one is returned is arbitrary. The device list is
        // fetched and locked again for each active id.
        for (String beaconId : activeBeaconIds) {
            List<BeaconDevice> devices = BeaconScanner.getInstance().getDevices();
            synchronized (devices) {
                for (BeaconDevice device : devices) {
                    String beacon = SubTaskBeaconsDao.generateBeaconId(device);
                    if (beacon.equals(beaconId)) {
                        return beaconId;
                    }
                }
            }
        }
        Logger.error("LocalTaskManager", "getResultBeaconId: hasTaskBeacons = " + Arrays.toString(activeBeaconIds.toArray()));
        return null;
    }

    private void notifyListener() {
        // Task changes are reported through the scanner, not to a listener held in this class.
        BeaconScanner.getInstance().onTasksChanged();
    }


    @Override
    public void receiveTask(TaskReceive taskFromServer) {
        // Tasks without bodies and sub-tasks without beacons are logged and skipped. Nothing here
        // notifies directly; only markBeaconInRange does, when it activates a beacon.
        List<TaskReceive.BodyTaskBean> subTaskBeanList = taskFromServer.getBodyTasks();
        if (subTaskBeanList == null || subTaskBeanList.size() == 0) {
            Logger.error("LocalTaskManager", "receiveTask: 当前任务没有bodyTask ,receive = " + taskFromServer);
        } else {
            for (int i = 0; i < subTaskBeanList.size(); i++) {
                TaskReceive.BodyTaskBean subTaskBean = subTaskBeanList.get(i);
                if (subTaskBean.getBeacons() == null || subTaskBean.getBeacons().size() == 0) {
                    Logger.error("LocalTaskManager", "当前任务没有关联beacon, taskBean = " + subTaskBean);
                } else {
                    String preId = null;
                    String nextId = null;
                    // Type 2 chains the sub-tasks in list order: for [A, B, C], A gets pre null
                    // and next B, B gets A and C, and C gets B and null. Other types leave both
                    // null, so every sub-task is a chain head.
                    if (taskFromServer.getType() == 2) {
                        preId = i == 0 ? null : subTaskBeanList.get(i - 1).getId();
                        nextId = i == (subTaskBeanList.size() - 1) ? null : subTaskBeanList.get(i + 1).getId();
                    }
                    SubTaskDao subTaskDao = createSubTask(taskFromServer.getHostName(), subTaskBean, preId, nextId);
                    for (int j = 0; j < subTaskBean.getBeacons().size(); j++) {
                        String beaconId = SubTaskBeaconsDao.generateBeaconId(subTaskBean.getBeacons().get(j));
                        bindBeacon(subTaskDao.getId(), beaconId);
                        Set<SubTaskDao> subTaskDaos = subTasksByBeacon.get(beaconId);
                        if (subTaskDaos == null) {
                            subTaskDaos = new HashSet<>();
                            subTasksByBeacon.put(beaconId, subTaskDaos);
                        }
                        subTaskDaos.add(subTaskDao);
                        // A sub-task received with a zero shake count is indexed but does not
                        // activate its beacon here.
                        if (subTaskDao.getCurrentShakeCount() > 0) {
                            markBeaconInRange(beaconId);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setShakeCount(SubTaskDao taskDao, int shakeCount) {
        // Sets the count on the given object, then on the first indexed object equal to it, and
        // persists that one. If nothing matches, the change stays on the argument alone and is
        // logged. The beacon's active state is not recomputed here; deleteSubTask or
        // onBeaconChanged does that.
        Logger.debug("LocalTaskManager", "setSubTaskShakeCount1() called with: subTaskDao = [" + taskDao + "], count = [" + shakeCount + "]");
        taskDao.setCurrentShakeCount(shakeCount);
        for (Set<SubTaskDao> subTaskDaos : subTasksByBeacon.values()) {
            for (SubTaskDao daoByBeacon : subTaskDaos) {
                if (daoByBeacon.equals(taskDao)) {
                    daoByBeacon.setCurrentShakeCount(shakeCount);
                    DbUtils.getTempDb().update(daoByBeacon);
                    return;
                }
            }
        }
        Logger.error("LocalTaskManager", "setSubTaskShakeCount1() called with: subTaskDao = [" + taskDao + "], count = [" + shakeCount + "]");
    }

    /**
     * done: 如果是摇动，则需要知道点击者是否摇完
     */
    @Override
    public void deleteSubTask(SubTaskDao taskDao, boolean done) {
        Logger.debug("LocalTaskManager", "deleteSubTask1, subTaskDao = " + taskDao);
        // Visits every beacon set that contains the task. When done is true, it clears the
        // successor's preId so the successor heads getRecommendedSubTasks, removes the task from
        // that beacon's set, and deletes the task row and that beacon's link row. In both cases
        // the beacon's state is recomputed, so a task set to zero can deactivate its beacon
        // without being deleted.
        for (Iterator<Map.Entry<String, Set<SubTaskDao>>> iterator = subTasksByBeacon.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, Set<SubTaskDao>> next = iterator.next();
            Set<SubTaskDao> subTaskDaos = next.getValue();
            if (subTaskDaos.contains(taskDao)) {
                if (done) {
                    if (!TextUtils.isEmpty(taskDao.getNextId())) {
                        SubTaskDao nextTaskDao = findSubTaskById(taskDao.getNextId());
                        if (nextTaskDao != null) {
                            nextTaskDao.setPreId("");
                            DbUtils.getTempDb().update(nextTaskDao);
                        }
                    }
                    subTaskDaos.remove(taskDao);
                    DbUtils.getTempDb().delete(taskDao);
                    DbUtils.getTempDb().deleteById(SubTaskBeaconsDao.class, SubTaskBeaconsDao.generateId(taskDao.getId(), next.getKey()));
                }
                Logger.debug("LocalTaskManager", "deleteSubTask0, done = " + done + ",subTaskDao = " + taskDao);
                refreshBeaconState(next.getKey());
            }

            // Beacons left with no sub-tasks, including any that were empty before this call, are
            // dropped from the index and the active set through the iterator, which avoids a
            // ConcurrentModificationException.
            if (subTaskDaos.size() == 0) {
                iterator.remove();
                activeBeaconIds.remove(next.getKey());
            }
        }
        // Listeners are notified once, even if no set held the task.
        notifyListener();
    }

    @Override
    public void onBeaconChanged(BeaconDevice beaconDevice) {
        // A null device is ignored; otherwise the beacon's state is recomputed from shake counts
        // alone.
        if (beaconDevice != null) {
            String beaconId = SubTaskBeaconsDao.generateBeaconId(beaconDevice);
            refreshBeaconState(beaconId);
        }
    }

    @Override
    public void replaceTaskList(List<TaskReceive> tasksToReceive) {
        // Wipes memory and all three tables before rebuilding from the given list, so nothing from
        // earlier tasks survives.
        clearAll();
        for (int i = 0; i < tasksToReceive.size(); i++) {
            receiveTask(tasksToReceive.get(i));
        }
    }

    @Override
    public void updateBeaconRange(boolean allRemoved, BeaconDevice beaconDevice) {
        if (allRemoved) {
            // The scanner passes true when all its beacons are gone (Bluetooth turned off), with no
            // device, so every active id is cleared; false removes the one beacon that left.
            activeBeaconIds.clear();
        } else {
            // The device's id is generated the same way as the keys built in receiveTask, so the
            // two match.
            String beaconId = SubTaskBeaconsDao.generateBeaconId(beaconDevice);
            activeBeaconIds.remove(beaconId);
        }
    }

    @Override
    public void clearAll() {
        // Does not notify; replaceTaskList goes straight on to receive new tasks.
        subTasksByBeacon.clear();
        activeBeaconIds.clear();
        DbUtils.getTempDb().deleteAll(BeaconDao.class);
        DbUtils.getTempDb().deleteAll(SubTaskBeaconsDao.class);
        DbUtils.getTempDb().deleteAll(SubTaskDao.class);
    }


    @Override
    public List<SubTaskDao> getRecommendedSubTasks() {
        List<SubTaskDao> returnSubTaskDaos = new ArrayList<SubTaskDao>();
        // Uses a single active beacon that is in range. If there is none, every active id is
        // cleared, listeners are notified and the list comes back empty. Otherwise chain heads
        // (empty preId) come first, then the rest. For a chain A→B on one beacon the result is [A,
        // B]; once A is deleted as done, B's preId is empty and B leads.
        String inRangeBeaconId = findInRangeBeaconId();
        if (inRangeBeaconId == null) {
            // 清空activeBeaconIds
            activeBeaconIds.clear();
            notifyListener();
        } else {
            Set<SubTaskDao> subTaskDaos = subTasksByBeacon.get(inRangeBeaconId);
            if (subTaskDaos == null || subTaskDaos.size() == 0) {
                Logger.error("LocalTaskManager", "getRecomSubTask: subTaskDaos = null,beaconId = " + inRangeBeaconId);
            } else {

                for (SubTaskDao subTaskDao : subTaskDaos) {
                    if (TextUtils.isEmpty(subTaskDao.getPreId())) {
                        returnSubTaskDaos.add(subTaskDao);
                    }
                }
                for (SubTaskDao subTaskDao : subTaskDaos) {
                    if (!TextUtils.isEmpty(subTaskDao.getPreId())) {
                        returnSubTaskDaos.add(subTaskDao);
                    }
                }
            }
        }
        return returnSubTaskDaos;
    }

    @Override
    public boolean hasActiveBeacons() {
        // True when any id is marked active, which does not by itself mean the beacon is in range.
        return activeBeaconIds.size() > 0;
    }
}

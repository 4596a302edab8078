/*
 * Declares the operations for receiving server tasks, changing shake counts, deleting sub-tasks,
 * following beacon range changes and listing recommended sub-tasks.
 */
package com.taldavio.p2n.xunbao._helper.task;

import com.taldavio.p2n.xunbao._common.entity.TaskReceive;
import com.taldavio.p2n.xunbao._common.entity.dao.SubTaskDao;
import com.taldavio.p2n.xunbao._helper.beacon.BeaconDevice;

import java.util.List;

public interface TaskManager {

    /**
     * 接收任务，解析和构建任务逻辑
     */
    void receiveTask(TaskReceive taskFromServer);

    void setShakeCount(SubTaskDao subTaskDao, int shakeCount);

    /**
     * In LocalTaskManager, shakeDone true removes the sub-task; false only recomputes its beacons'
     * state.
     */
    void deleteSubTask(SubTaskDao subTaskDao, boolean shakeDone);

    /**
     * 需要刷新subTaskDaos: 某个beacon状态改变（subTaskDaos状态有改变），或者进入某个beacon范围，或者离开某个beacon范围
     */
    void onBeaconChanged(BeaconDevice beaconDevice);

    /**
     * 全量刷新
     */
    void replaceTaskList(List<TaskReceive> tasksToReceive);

    void updateBeaconRange(boolean allRemoved, BeaconDevice beaconDevice);

    void clearAll();

    List<SubTaskDao> getRecommendedSubTasks();

    boolean hasActiveBeacons();
}
